/*
 * Keeps every app option in five static typed maps, backed by a private SharedPreferences file
 * named after the app_name_en string. init runs once per process: it seeds each map with defaults
 * and then replaces each value with the stored one, so only keys seeded here are ever loaded.
 * Getters and setters work on the maps alone, and nothing reaches storage until savePreferences
 * writes every entry of every map and commits. The screen and orientation fields are shared state
 * filled in by ScreenSetup.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.melretor.car_wallpapers_bmw.R;

import java.util.HashMap;
import java.util.Map;

public class AppPreferences {

    /**
     * Set by ScreenSetup to the screen size, or to that size with width and height swapped when
     * current and natural orientation differ.
     */
    public static int gameWidth;
    public static int gameHeight;

    public static int screenWidth;
    public static int screenHeight;

    public static float halfGameWidth;
    public static float halfGameHeight;

    public static int naturalOrientation;
    public static int currentOrientation;

    public static String prefsName;

    public static Context appContext;

    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;

    public static Map<String, String> stringOptions;
    public static Map<String, Integer> intOptions;
    public static Map<String, Float> floatOptions;
    public static Map<String, Boolean> boolOptions;
    public static Map<String, Long> longOptions;

    public static void init(Context context)
    {
        // Later calls are ignored, so a second context never replaces the first or resets options
        // already changed in memory.
        if (AppPreferences.appContext != null) return;
        AppPreferences.appContext = context;

            prefsName = context.getResources().getString(R.string.app_name_en);


        //string
        stringOptions = new HashMap<>();
        //number
        intOptions = new HashMap<>();
        // floatOptions gets no defaults, so it stays empty and its load and save loops do nothing.
        floatOptions = new HashMap<>();
        //bool
        boolOptions = new HashMap<>();
        //long
        longOptions = new HashMap<>();

// default values, replaced by stored ones below
        stringOptions.put("orientation_options", "horizontal");
        stringOptions.put("filling_options", "crop");
        intOptions.put("show_time", 5);
        boolOptions.put("is_rated", false);
        boolOptions.put("is_first_time", true);
        longOptions.put("config", 0L);

        synchronized (AppPreferences.class)
        {
            // Holding the class lock keeps this load from interleaving with savePreferences, which
            // is synchronized on the same class.
            prefs = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

            for (Map.Entry<String, String> o : stringOptions.entrySet()) {
                // Writing through the entry changes values only, not the map's structure, so
                // updating while iterating is allowed; the seeded default is kept when the key is
                // not stored.
                o.setValue(prefs.getString(o.getKey(), o.getValue()));
            }
            for (Map.Entry<String, Integer> o : intOptions.entrySet()) {
                o.setValue(prefs.getInt(o.getKey(), o.getValue()));
            }
            for (Map.Entry<String, Float> o : floatOptions.entrySet()) {
                o.setValue(prefs.getFloat(o.getKey(), o.getValue()));
            }
            for (Map.Entry<String, Boolean> o : boolOptions.entrySet()) {
                o.setValue(prefs.getBoolean(o.getKey(), o.getValue()));
            }
            for (Map.Entry<String, Long> o : longOptions.entrySet()) {
                o.setValue(prefs.getLong(o.getKey(), o.getValue()));
            }
        }
    }


    public static String getStringOption(String name)
    {
        // Returns null for a key that was never seeded or set.
        return stringOptions.get(name);
    }


    public static void setStringOption(String name, String value, boolean save)
    {
        stringOptions.put(name, value);
        // With save false the change stays in memory and is lost unless a later savePreferences
        // call writes it.
        if(save){ savePreferences(); }
    }

    public static synchronized void savePreferences()
    {
        prefs = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        prefsEditor = prefs.edit();

        for (Map.Entry<String, String> o : stringOptions.entrySet()) {
            prefsEditor.putString(o.getKey(), o.getValue());
        }
        for (Map.Entry<String, Integer> o : intOptions.entrySet()) {
            prefsEditor.putInt(o.getKey(), o.getValue());
        }
        for (Map.Entry<String, Float> o : floatOptions.entrySet()) {
            prefsEditor.putFloat(o.getKey(), o.getValue());
        }
        for (Map.Entry<String, Boolean> o : boolOptions.entrySet()) {
            prefsEditor.putBoolean(o.getKey(), o.getValue());
        }
        for (Map.Entry<String, Long> o : longOptions.entrySet()) {
            prefsEditor.putLong(o.getKey(), o.getValue());
        }

        // commit writes synchronously on the calling thread, and every key in the maps is
        // rewritten, not only the changed ones.
        prefsEditor.commit();
    }
}
