/*
 * Self-inflating LinearLayout that shows a house ad with an install button and an image. On
 * construction it inflates its layout, hides itself and starts an AdFetchTask keyed by the app's
 * package name. The task's result goes through AdResultListener to an AdTarget that wraps this
 * view and its context.
 */
package com.melretor.utils.ads.anmig_ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import app.core.common.ads.house.AdResultListener;
import app.ads.AdTarget;
import app.ads.AdFetchTask;

import com.melretor.car_wallpapers_bmw.R;

public class AnMiGAdView extends LinearLayout
{
    public AppCompatButton installButton;
    public AppCompatImageView adImage;

    public final void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Because attachToRoot is true, the inflated views become children of this layout, so the
        // findViewById calls below can find them.
        inflater.inflate(R.layout.view_anmig_ad, this, true);
        installButton = findViewById(R.id.anmig_ad_btn_install);
        adImage = findViewById(R.id.anmig_ad_image);
        // Hidden until an ad has been loaded
        setVisibility(GONE);
        AdTarget adTarget = new AdTarget(this, context);
        AdFetchTask adTask = new AdFetchTask(context.getPackageName(), new AdResultListener(adTarget));
        adTask.execute();
    }

    public AnMiGAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Called from the XML constructor, so each inflated instance starts its own fetch.
        initView(context);
    }
}
