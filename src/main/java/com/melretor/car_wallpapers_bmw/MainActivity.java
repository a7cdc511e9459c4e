/*
 * Main screen of the wallpaper app. On creation it loads the stored options and display sizes, and
 * its buttons open the system live-wallpaper chooser preset to MyWallpaperService, the settings
 * screen, or a store link. Both the chooser and settings are started with request code 12345, so
 * returning from either one asks for consent again with a callback tied to this activity. Pressing
 * Back asks once for a rating before the activity can be closed.
 */
package com.melretor.car_wallpapers_bmw;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import app.consent.PolicyActivity;
import app.consent.ConsentManager;
import app.consent.RefreshRevokeCallback;
import app.wallpaper.ActivityHolder;
import app.config.AppPreferences;
import app.config.ScreenSetup;
import app.dialog.AlertDialogTask;

public class MainActivity extends PolicyActivity
{
    @Override
    public int getLayoutId() {
        return R.layout.main_activity_layout;
    }

    @Override
    public int getRevokeButtonId() {
        return R.id.main_btn_change_or_revoke_consent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // This code is shared by the wallpaper chooser and the settings screen, so consent is
        // requested after either returns, whatever its result code.
        if (requestCode == 12345) {
            ConsentManager.getInstance().requestConsent(this, true, null, new RefreshRevokeCallback(this));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On the first Back press the rating dialog is shown and the activity stays open.
            // "is_rated" is set and saved at once, whatever the user answers, so every later Back
            // press goes to finish().
            if (!AppPreferences.boolOptions.get("is_rated").booleanValue()) {
                String message = getString(R.string.ask_rate);
                String positiveText = getString(R.string.yes);
                String negativeText = getString(R.string.no);
                ActivityHolder holder = new ActivityHolder(this);
                runOnUiThread(new AlertDialogTask(this, "Rate wallpaper", message, positiveText, holder, negativeText, null));
                AppPreferences.boolOptions.put("is_rated", Boolean.TRUE);
                AppPreferences.savePreferences();
                return false;
            } else {
                finish();
            }
        }
        return false;
    }

    public void onMoreWallpapersButtonClick(View view)
    {
        // The URL comes from a string resource, and the system picks whichever app handles the
        // view intent.
        String moreAppsUrl = ScreenSetup.context.getString(R.string.more_apps_url);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse(moreAppsUrl));
        startActivity(goToMarket);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // onKeyDown reads AppPreferences.boolOptions, so init has to run here before any key event
        // arrives.
        AppPreferences.init(getApplicationContext());
        ScreenSetup.initDisplay(this);
    }

    public void onSetWallpaperButtonClick(View view)
    {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(this, MyWallpaperService.class));
        startActivityForResult(intent, 12345);
    }

    public void onSettingsButtonClick(View view)
    {
        Intent intent = new Intent(this, SettingsActivity.class);
        startActivityForResult(intent, 12345);
    }
}
