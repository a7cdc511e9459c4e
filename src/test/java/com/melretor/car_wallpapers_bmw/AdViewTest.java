/*
 * Robolectric tests of the house ad view. For this app, the test waits until a downloaded ad is
 * shown, then checks the image, the install button text and the link the button opens. For a
 * package that has no ads, the test checks that a newly built view stays hidden.
 */
package com.melretor.car_wallpapers_bmw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.melretor.utils.ads.anmig_ads.AnMiGAdView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AdViewTest extends AppTestBase {
    @Test
    public void houseAdShowsOneOfThisAppsAdsWithAnInstallButton() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AnMiGAdView view = activity.findViewById(R.id.main_anmig_ad);
        // The view turns visible only after the ad list and the image have both been fetched in
        // the background, so the test polls the main looper.
        await(() -> view.getVisibility() == View.VISIBLE);
        assertTrue(view.adImage.getDrawable() instanceof BitmapDrawable);
        assertEquals(320, ((BitmapDrawable) view.adImage.getDrawable()).getBitmap().getWidth());
        assertEquals(activity.getString(R.string.install), view.installButton.getText().toString());

        view.installButton.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // Either of the two ads may be chosen, so the opened link is checked against both.
        assertTrue(Arrays.asList("market://details?id=com.example.sea_wallpapers",
                "market://details?id=com.example.forest_wallpapers").contains(opened.getDataString()));
    }

    @Test
    public void houseAdStaysHiddenForAnAppWithNoAds() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Overriding getPackageName makes the new view ask for ads under a package name that has
        // none.
        ContextWrapper otherApp = new ContextWrapper(activity) {
            @Override
            public String getPackageName() {
                return "com.example.city_wallpapers_without_ads";
            }
        };
        AnMiGAdView view = new AnMiGAdView(otherApp, null);
        long end = System.currentTimeMillis() + 1500;
        // The absence of an ad can't be awaited, so the looper runs for 1.5 seconds of real time
        // before the view is checked to still be gone.
        await(() -> System.currentTimeMillis() > end);
        assertEquals(View.GONE, view.getVisibility());
    }
}
