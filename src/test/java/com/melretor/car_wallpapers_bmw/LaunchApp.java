/*
 * Runs the app once by hand and prints what it sees. It answers the consent form with the negative
 * button, waits for the house ad and saves a PNG of the main screen. It then starts the wallpaper
 * service and reports the shown and fading images over four ticks. Native graphics mode makes
 * drawing the window produce real pixels for the picture.
 */
package com.melretor.car_wallpapers_bmw;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import app.consent.ConsentManager;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** The README's start: `mvn test -Dtest=LaunchApp` with the stand-in server up. Not part of `mvn test`. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends AppTestBase {
    @Test
    public void launch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only the dialog's existence is awaited, because the click below needs just its buttons.
        await(() -> ConsentManager.getInstance().consentForm != null && ConsentManager.getInstance().consentForm.dialog != null);
        System.out.println("Consent form shown; choosing non-personalised ads");
        ConsentManager.getInstance().consentForm.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        View adView = activity.findViewById(R.id.main_anmig_ad);
        await(() -> adView.getVisibility() == View.VISIBLE);
        // Another 100 ms of looper time lets work posted after the ad appeared run before the
        // screen is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the picture covers the whole window.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, so the file lands in the build's target
        // folder.
        try (FileOutputStream out = new FileOutputStream("target/main_screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen saved to target/main_screen.png");

        MyWallpaperService service = Robolectric.setupService(MyWallpaperService.class);
        WallpaperEngine engine = (WallpaperEngine) service.onCreateEngine();
        // The engine is driven the way the system would drive it: a null holder is passed to
        // onSurfaceCreated, and then visibility starts the ticking.
        engine.onSurfaceCreated(null);
        engine.onVisibilityChanged(true);
        for (int tick = 1; tick <= 4; tick++) {
            // The switch time is real time, the fade counts the engine's ticks.
            if (tick == 3) Thread.sleep(service.scene.showTimeMillis);
            // Each pass idles 500 ms of looper time; the sleep on pass 3 is what lets the
            // real-time switch come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            System.out.println("Wallpaper shows " + path(service.scene.shownImage)
                    + (service.scene.fading ? ", fading in " + path(service.scene.loadingImage) : ""));
        }
    }

    private static String path(app.texture.TextureHandle image) {
        // Reads the path the same way WallpaperTest does, from the first element of the texture's
        // i.
        return ((d.a.f.c.h.c.c.a_2) image.texture.i.get(0)).path;
    }
}
