/*
 * Robolectric tests of the main and settings screens. Each test starts MainActivity fresh, clicks
 * a control and checks the intent, preference or visibility that follows. They cover the chooser
 * and settings requests, the store link, the one-time rating prompt on back, the settings inputs,
 * and how the orientation is picked on the first run.
 */
package com.melretor.car_wallpapers_bmw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import app.config.AppPreferences;
import app.consent.ConsentManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainScreenTest extends AppTestBase {
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void mainScreenOpensWithItsButtonsAndAdView() {
        MainActivity activity = start();
        assertNotNull(activity.findViewById(R.id.main_btn_set_wallpaper));
        assertNotNull(activity.findViewById(R.id.main_btn_settings));
        assertNotNull(activity.findViewById(R.id.main_btn_more_wallpapers));
        // The consent button is gone on a fresh start; ConsentTest shows it becoming visible after
        // a choice is made.
        assertEquals(View.GONE, activity.findViewById(R.id.main_btn_change_or_revoke_consent).getVisibility());
        assertNotNull(activity.findViewById(R.id.main_anmig_ad));
    }

    @Test
    public void setWallpaperOpensTheChooserWithThisService() {
        MainActivity activity = start();
        activity.findViewById(R.id.main_btn_set_wallpaper).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.intent.getAction());
        // The chooser is pointed at MyWallpaperService through the live wallpaper component extra.
        assertEquals(new ComponentName(activity, MyWallpaperService.class),
                started.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // The main screen opens both the chooser and settings with request code 12345.
        assertEquals(12345, started.requestCode);
    }

    @Test
    public void settingsButtonOpensSettings() {
        MainActivity activity = start();
        activity.findViewById(R.id.main_btn_settings).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SettingsActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(12345, started.requestCode);
    }

    @Test
    public void moreWallpapersOpensTheStorePage() {
        MainActivity activity = start();
        activity.findViewById(R.id.main_btn_more_wallpapers).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The url comes from the more_apps_url string resource, so the test compares against that
        // resource rather than a literal.
        assertEquals(activity.getString(R.string.more_apps_url), started.getDataString());
    }

    @Test
    public void backAsksForARatingOnceThenFinishes() {
        MainActivity activity = start();
        // The first back press shows the rating dialog rather than finishing the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.ask_rate), shadowOf(dialog).getMessage().toString());
        assertFalse(activity.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work the positive click posted: opening the app's page and recording
        // is_rated.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.app_url), shadowOf(activity).getNextStartedActivity().getDataString());
        // is_rated is stored in a preferences file named by app_name_en; once it is true, the next
        // back press finishes the activity at once.
        assertTrue(activity.getSharedPreferences(activity.getString(R.string.app_name_en), Context.MODE_PRIVATE)
                .getBoolean("is_rated", false));

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsScreenSavesChoicesAndIgnoresBadSeconds() {
        // MainActivity runs first, so the app state that newProcess cleared is set up again before
        // the settings screen starts.
        start();
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = controller.get();
        // On a fresh install, phone and crop are checked by default.
        assertTrue(((RadioButton) settings.findViewById(R.id.radioPhone)).isChecked());
        assertTrue(((RadioButton) settings.findViewById(R.id.radioCrop)).isChecked());
        settings.findViewById(R.id.radioStretch).performClick();
        // A radio click saves its choice at once under filling_options.
        assertEquals("stretch", AppPreferences.prefs.getString("filling_options", null));
        EditText seconds = settings.findViewById(R.id.txtFrequency);
        assertEquals("5", seconds.getText().toString());
        // Empty, non-numeric and zero values each leave show_time at 5, which is the default the
        // field shows.
        for (String bad : new String[] {"", "abc", "0"}) {
            seconds.setText(bad);
            assertEquals(5, AppPreferences.prefs.getInt("show_time", -1));
        }
        seconds.setText("8");
        // A valid number is saved as typed: "8" becomes show_time 8.
        assertEquals(8, AppPreferences.prefs.getInt("show_time", -1));

        // Set wallpaper: the chooser for result 123, whose return asks for consent again.
        settings.findViewById(R.id.settings_btn_set_wallpaper).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.intent.getAction());
        assertEquals(123, chooser.requestCode);
        // The callback set when the chooser opened is gone once the chooser's result has been
        // delivered.
        assertNotNull(ConsentManager.getInstance().callback);
        shadowOf(settings).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertNull(ConsentManager.getInstance().callback);

        // The action bar's home item finishes the settings screen.
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void firstRunOnAPortraitScreenSwitchesToVerticalOnce() {
        start();
        // Robolectric's default screen is portrait, so the first run stores vertical.
        assertEquals("vertical", AppPreferences.getStringOption("orientation_options"));
        AppPreferences.setStringOption("orientation_options", "horizontal", true);
        // After a manual choice and a simulated restart, the saved horizontal value stays, which
        // shows the switch to vertical happens only once.
        newProcess();
        start();
        assertEquals("horizontal", AppPreferences.getStringOption("orientation_options"));
    }
}
