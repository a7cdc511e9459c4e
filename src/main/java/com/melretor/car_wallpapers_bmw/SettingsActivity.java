/*
 * Settings screen that shows and edits the stored orientation, filling and display-time options.
 * On creation the radio buttons are checked from the current values, and each click handler writes
 * one value through AppPreferences.setStringOption. The display time is saved on each valid edit
 * of its text field. The screen can also open the live-wallpaper chooser, and consent is requested
 * again when that returns.
 */
package com.melretor.car_wallpapers_bmw;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import b.b.c.h;

import app.consent.ConsentManager;
import app.config.AppPreferences;

public class SettingsActivity extends h
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity_layout);
        o().c(true);

        RadioButton rbHor = findViewById(R.id.radioTablet);
        RadioButton rbVert = findViewById(R.id.radioPhone);

        // Any stored value other than "horizontal" checks the vertical button.
        if (AppPreferences.getStringOption("orientation_options").equals("horizontal"))
            rbHor.setChecked(true);
        else
            rbVert.setChecked(true);

        RadioButton rbStretch = findViewById(R.id.radioStretch);
        RadioButton rbCrop = findViewById(R.id.radioCrop);

        // Any stored value other than "crop" shows as stretch.
        if (AppPreferences.getStringOption("filling_options").equals("crop"))
            rbCrop.setChecked(true);
        else
            rbStretch.setChecked(true);

        final TextView frequencyText = findViewById(R.id.txtFrequency);
        frequencyText.setText("" + AppPreferences.intOptions.get("show_time").intValue());
        frequencyText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is read from the field rather than from s, and the content is the same.
                String str = frequencyText.getText().toString();
                // Empty text, non-numbers, values below 1 and numbers too big for int all return
                // early, so the stored time stays unchanged. For example, clearing the field and
                // typing "15" saves 1 and then 15.
                if (str.equals(""))
                    return;
                int newFrequency;
                try {
                    newFrequency = Integer.parseInt(str);
                    if (newFrequency < 1)
                        return;
                } catch (Exception ex) {
                    return;
                }
                AppPreferences.intOptions.put("show_time", newFrequency);
                AppPreferences.savePreferences();
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action-bar home arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onHorizontalRadioClick(View view) {
        AppPreferences.setStringOption("orientation_options", "horizontal", true);
    }

    public void onVerticalRadioClick(View view) {
        AppPreferences.setStringOption("orientation_options", "vertical", true);
    }

    public void onCropRadioClick(View view) {
        AppPreferences.setStringOption("filling_options", "crop", true);
    }

    public void onStretchRadioClick(View view) {
        AppPreferences.setStringOption("filling_options", "stretch", true);
    }

    public void onSetWallpaperButtonClick(View view) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(this, MyWallpaperService.class));
        // This code differs from MainActivity's 12345 and is matched in onActivityResult below.
        // Consent is requested there with no callback.
        startActivityForResult(intent, 123);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123) {
            ConsentManager.getInstance().requestConsent(this, true, null, null);
        }
    }
}
