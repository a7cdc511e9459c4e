package com.melretor.car_wallpapers_bmw;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.config.AppPreferences;
import app.config.ScreenSetup;
import app.consent.ConsentManager;

import com.google.ads.consent.ConsentInformation;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts each test as a new process would: the app's statics cleared. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Before
    public void newProcess() {
        // Cleared so that singletons and contexts cached by an earlier test or activity are built
        // again.
        AppPreferences.appContext = null;
        ScreenSetup.context = null;
        ScreenSetup.engine = null;
        ConsentManager.instance = null;
        ConsentInformation.instance = null;
    }

    /** Runs the main looper until the condition holds; background tasks post to it in real time. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 25 ms, about 5 s, before the assertion below fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Idles after sleeping so that results posted by background threads get to run.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
