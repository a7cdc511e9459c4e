/*
 * Measures the default display once per process and fills the shared screen, game-size and
 * orientation fields in AppPreferences, then builds the camera and display objects from the game
 * size. It reads boolOptions and saves preferences, so AppPreferences.init must run first. On
 * first launch it stores vertical as the orientation option when the device starts in portrait,
 * then clears and saves the first-launch flag.
 */
package app.config;

import static app.config.AppPreferences.*;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.WindowManager;

import d.a.b.d.i.c_2;

public class ScreenSetup
{
    public static Context context;
    public static d.a.b.d.i.b_2 display;
    public static d.a.d.b.a.a_2 engine;
    public static d.a.b.b.a_2 camera;

    public static void initDisplay(Context appContext)
    {
        if (ScreenSetup.context != null) return;
        ScreenSetup.context = appContext;

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);

        wm.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;


        // Equal width and height count as portrait.
        if (screenWidth > screenHeight)
        {
            naturalOrientation =  Configuration.ORIENTATION_LANDSCAPE;
        }else{
            naturalOrientation =  Configuration.ORIENTATION_PORTRAIT;
        }

        Configuration config = appContext.getResources().getConfiguration();
        int forcedOrientation;
        int rotation = wm.getDefaultDisplay().getRotation();

        // Rotation 0 or 180 with a landscape configuration, or 90 or 270 with a portrait one, is
        // treated as landscape; every other combination is treated as portrait.
        if (((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180)
                && config.orientation == Configuration.ORIENTATION_LANDSCAPE)
                || ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270)
                && config.orientation == Configuration.ORIENTATION_PORTRAIT)) {

            forcedOrientation =  Configuration.ORIENTATION_LANDSCAPE;
        } else {
            forcedOrientation =  Configuration.ORIENTATION_PORTRAIT;
        }

        currentOrientation = forcedOrientation;

        // Example: a 1080x1920 screen is naturally portrait; if currentOrientation is landscape,
        // the game size becomes 1920x1080.
        if(currentOrientation != naturalOrientation)
        {
            gameWidth = screenHeight;
            gameHeight = screenWidth;
        }else{
            gameWidth = screenWidth;
            gameHeight = screenHeight;
        }

        // For 1920x1080 these are 960 and 540; SlideshowScene centres its sprites there.
        halfGameWidth = gameWidth / 2.0f;
        halfGameHeight = gameHeight / 2.0f;

        camera = new d.a.b.b.a_2(0, 0, gameWidth, gameHeight);

        display = new c_2(gameWidth, gameHeight);

        Handler handler = new Handler(Looper.getMainLooper());

        // Unboxing is safe after init, which seeds is_first_time with true.
        if(boolOptions.get("is_first_time"))
        {
            if(currentOrientation == Configuration.ORIENTATION_PORTRAIT)
            {
                setStringOption("orientation_options", "vertical", true);
            }
            boolOptions.put("is_first_time", false);
            savePreferences();
        }
    }
}
