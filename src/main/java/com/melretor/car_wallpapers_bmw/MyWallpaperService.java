/*
 * Live wallpaper service extending d.a.d.b.a.a_2 that builds a SlideshowScene and keeps it in step
 * with stored options. Creation runs in three chained steps, j then k then l. Each step casts the
 * callback it receives, passes a message made of the step name and thread name to d.a.h.e.a_2.a,
 * and hands the callback's val$b on to the next step. A Throwable inside a step's try is caught
 * and passed with the tag "AndEngine" to d.a.h.e.a_2.c. k registers this service as a preference
 * listener, and engineRequested changes how the next i call behaves after onCreateEngine.
 */
package com.melretor.car_wallpapers_bmw;

import android.content.SharedPreferences;
import android.service.wallpaper.WallpaperService;

import app.wallpaper.SlideshowScene;
import app.config.AppPreferences;
import app.config.ScreenSetup;
import app.security.data.keys.KeyConfig;

import d.a.d.b.a.a_2$a;
import d.a.d.b.a.a_2$b;
import d.a.d.b.a.a_2$c;
import d.a.g.c_2;

public class MyWallpaperService extends d.a.d.b.a.a_2 implements SharedPreferences.OnSharedPreferenceChangeListener
{
    /**
     * Stays null until k runs. onSharedPreferenceChanged dereferences it, which works only because
     * the listener is registered in k after this field is set.
     */
    public SlideshowScene scene;
    /**
     * Set by onCreateEngine and cleared by the next call to i.
     */
    public boolean engineRequested = false;

    @Override
    public void onCreate()
    {
        super.onCreate();
        // The system may start the wallpaper without MainActivity, so the options and sizes are
        // loaded here too, and the engine exists before any scene is built.
        AppPreferences.init(getApplicationContext());
        ScreenSetup.initDisplay(this);
        // k later stores the scene in c_4.r, so onCreate must finish before the creation steps
        // run.
        ScreenSetup.engine = this;
        c_4 = new d.a.b.a_2(ScreenSetup.camera);
    }

    // Resource step: sets the key, then goes on to create the scene.
    public void j(d.a.g.a_2 resourcesCallback)
    {
        KeyConfig.key = "YOUR_KEY_HERE";
        // The cast sits outside the try, so a callback of another type throws ClassCastException
        // to the caller instead of reaching the catch.
        a_2$c callback = (a_2$c) resourcesCallback;
        try {
            d.a.h.e.a_2.a(new StringBuilder(callback.this$0.getClass().getSimpleName()).append(".onCreateScene")
                    .append(" @(Thread: '").append(Thread.currentThread().getName()).append("')").toString());
            d.a.d.b.a.a_2 service = callback.this$0;
            d.a.g.b_2 sceneCallback = callback.val$b;
            ((MyWallpaperService) service).k(sceneCallback);
        } catch (Throwable e) {
            d.a.h.e.a_2.c("AndEngine",
                    new StringBuilder(callback.this$0.getClass().getSimpleName()).append(".onCreateScene failed.")
                    .append(" @(Thread: '").append(Thread.currentThread().getName()).append("')").toString(), e);
        }
    }

    // Scene step: creates the slideshow scene, sets it on the engine and goes on to populate it.
    public void k(d.a.g.b_2 sceneCallback)
    {
        this.scene = new SlideshowScene();
        // The listener is registered while holding the AppPreferences class lock.
        synchronized (AppPreferences.class) {
            AppPreferences.prefs.registerOnSharedPreferenceChangeListener(this);
        }
        SlideshowScene scene = this.scene;
        a_2$b callback = (a_2$b) sceneCallback;
        d.a.d.b.a.a_2 service = callback.this$0;
        // The scene is placed on the engine before populating starts. Like the cast above it, this
        // runs outside the try.
        service.c_4.r = scene;
        try {
            d.a.h.e.a_2.a(new StringBuilder(service.getClass().getSimpleName()).append(".onPopulateScene")
                    .append(" @(Thread: '").append(Thread.currentThread().getName()).append("')").toString());
            d.a.d.b.a.a_2 owner = callback.this$0;
            c_2 populateCallback = callback.val$b;
            ((MyWallpaperService) owner).l(scene, populateCallback);
        } catch (Throwable e) {
            d.a.h.e.a_2.c("AndEngine",
                    new StringBuilder(callback.this$0.getClass().getSimpleName()).append(".onPopulateScene failed.")
                    .append(" @(Thread: '").append(Thread.currentThread().getName()).append("')").toString(), e);
        }
    }

    // Populate step: nothing to add, the game is marked as created.
    public void l(d.a.c.c.b_2 createdScene, c_2 populateCallback)
    {
        a_2$a callback = (a_2$a) populateCallback;
        try {
            d.a.h.e.a_2.a(new StringBuilder(callback.this$0.getClass().getSimpleName()).append(".onGameCreated")
                    .append(" @(Thread: '").append(Thread.currentThread().getName()).append("')").toString());
            callback.this$0.d();
        } catch (Throwable e) {
            d.a.h.e.a_2.c("AndEngine",
                    new StringBuilder(callback.this$0.getClass().getSimpleName()).append(".onGameCreated failed.")
                    .append(" @(Thread: '").append(Thread.currentThread().getName()).append("')").toString(), e);
        }
        // Called after the try, so it runs even when d() throws.
        callback.this$0.h();
    }

    @Override
    public WallpaperService.Engine onCreateEngine()
    {
        engineRequested = true;
        return new WallpaperEngine(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String id) {
        // A change of orientation rebuilds the scene, and a change of show time resets its timer.
        // Keys other than these three are ignored.
        if (id.equals("orientation_options")) {
            scene.initialize();
        } else if (id.equals("filling_options")) {
            // The new mode is reapplied to both the shown sprite and the fading sprite, so an
            // image that is mid-transition also matches.
            scene.fillingMode = AppPreferences.getStringOption("filling_options");
            scene.applyFilling(scene.shownSprite);
            scene.applyFilling(scene.fadingSprite);
        } else if (id.equals("show_time")) {
            scene.resetShowTime();
        }
    }

    @Override
    public synchronized void i(d.a.f.d.c_2 state) {
        // The first call after onCreateEngine only clears the flag and calls a(). Later calls go
        // to the base class until a new engine is requested.
        if (engineRequested) {
            engineRequested = false;
            a();
        } else {
            super.i(state);
        }
    }
}
