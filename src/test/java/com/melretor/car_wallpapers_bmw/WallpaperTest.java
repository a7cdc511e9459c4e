/*
 * Robolectric tests of the slideshow wallpaper. startWallpaper creates the service and the engine
 * as the system does, makes the wallpaper visible and idles two seconds so the first fade
 * completes. The tests then move nextSwitchTime or change settings, and check which image is
 * shown, how its sprite is sized and how a late switch advances imageIndex.
 */
package com.melretor.car_wallpapers_bmw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import app.config.AppPreferences;
import app.texture.TextureHandle;
import app.wallpaper.SlideshowScene;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WallpaperTest extends AppTestBase {
    private MyWallpaperService service;
    private SlideshowScene scene;

    /** Starts the wallpaper as the system does and lets it run until the first fade is done. */
    private void startWallpaper() {
        service = Robolectric.setupService(MyWallpaperService.class);
        WallpaperEngine engine = (WallpaperEngine) service.onCreateEngine();
        engine.onSurfaceCreated(null);
        engine.onVisibilityChanged(true);
        scene = service.scene;
        // Two seconds of looper time is enough for the first fade to finish, after which fading is
        // false.
        runFor(2000);
    }

    private static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String path(TextureHandle image) {
        return ((d.a.f.c.h.c.c.a_2) image.texture.i.get(0)).path;
    }

    @Test
    public void slideshowShowsAnImageAndCrossFadesToTheNext() {
        startWallpaper();
        // A portrait screen's first run takes the vertical images; the first fade brings in image 1.
        assertEquals("2/1.jpg", path(scene.shownImage));
        // The vertical images are 576 wide, against 1024 for the tablet set checked below.
        assertEquals(576, scene.shownImage.region.width, 0);
        assertEquals(1f, scene.shownSprite.g.d, 0);
        assertFalse(scene.fading);
        TextureHandle first = scene.shownImage;
        d.a.f.c.d_2 firstTexture = first.texture;

        // A switch time just in the past makes the next tick start a fade to the following image.
        scene.nextSwitchTime = System.currentTimeMillis() - 1;
        runFor(100);
        assertTrue(scene.fading);
        assertEquals("2/2.jpg", path(scene.loadingImage));
        runFor(2000);
        assertEquals("2/2.jpg", path(scene.shownImage));
        // When the fade is done, the first texture is no longer in c_4.m.a and the layer holds a
        // single child again.
        assertFalse(service.c_4.m.a.contains(firstTexture));
        assertEquals(1, scene.layer.children.size());
    }

    @Test
    public void wallpaperFollowsTheSettingsScreen() {
        startWallpaper();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The tablet radio switches to image set 1, which is 1024 wide; the next two seconds let
        // the wallpaper reload.
        settings.findViewById(R.id.radioTablet).performClick();
        runFor(2000);
        assertEquals("1/1.jpg", path(scene.shownImage));
        assertEquals(1024, scene.shownImage.region.width, 0);

        settings.findViewById(R.id.radioStretch).performClick();
        // Stretch sizes the sprite to the full game size, whatever the image's aspect ratio.
        assertEquals(AppPreferences.gameWidth, scene.shownSprite.width, 0);
        assertEquals(AppPreferences.gameHeight, scene.shownSprite.height, 0);

        long before = System.currentTimeMillis();
        ((EditText) settings.findViewById(R.id.txtFrequency)).setText("9");
        assertEquals(9000, scene.showTimeMillis);
        // Changing the seconds sets showTimeMillis to 9000 and restarts the countdown from now, so
        // the next switch is at least 9 s ahead.
        assertTrue(scene.nextSwitchTime >= before + 9000);
    }

    @Test
    public void cropKeepsTheAspectRatioAndCoversTheScreen() {
        startWallpaper();
        // A 1024 by 576 image is tested on two screens, one narrower and one wider than the
        // image's ratio.
        scene.fillingMode = "crop";
        scene.width = 1024;
        scene.height = 576;
        int[][] screens = {{320, 470}, {2000, 500}};
        for (int[] screen : screens) {
            AppPreferences.gameWidth = screen[0];
            AppPreferences.gameHeight = screen[1];
            // Crop keeps the image's ratio, covers the screen and matches it on one side. For 320
            // by 470 the height fits and the width becomes 470 × 1024 / 576 ≈ 835.6; for 2000 by
            // 500 the width fits and the height becomes 1125.
            scene.applyFilling(scene.shownSprite);
            float w = scene.shownSprite.width, h = scene.shownSprite.height;
            assertEquals(1024f / 576f, w / h, 0.001);
            assertTrue(w >= screen[0] - 0.01 && h >= screen[1] - 0.01);
            assertTrue(Math.abs(w - screen[0]) < 0.01 || Math.abs(h - screen[1]) < 0.01);
        }
    }

    @Test
    public void lateSwitchSkipsImagesAndWrapsByTheSkipCount() {
        startWallpaper();
        scene.imageIndex = 2;
        // The switch is two full show times plus 100 ms late, and the test expects a single call
        // to r to move imageIndex from 2 to 4, passing over 3.
        scene.nextSwitchTime = System.currentTimeMillis() - 2 * scene.showTimeMillis - 100;
        scene.r(0.016f);
        assertEquals(4, scene.imageIndex);

        runFor(2000);
        scene.imageIndex = 14;
        // From index 14 and three show times late, the expected index is 3, because the count
        // wraps past the end of the images.
        scene.nextSwitchTime = System.currentTimeMillis() - 3 * scene.showTimeMillis - 100;
        scene.r(0.016f);
        assertEquals(3, scene.imageIndex);
    }
}
