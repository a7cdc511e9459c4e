/*
 * Sets up the ad runtime once under a shared lock, then keeps one interstitial request active.
 * initialize runs the one-time setup, which the manager's d and e flags guard, sets initState to 1
 * and calls loadInterstitial. Each new ad object gets a listener whose m() resets initState to 1
 * and requests the next ad, so a fresh interstitial replaces the last one. ConsentManager reads
 * the public fields loadFailed and npaOnly to decide whether to retry a load or show the ad.
 */
package app.consent;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import c.d.b.a.e.a.dk2;
import c.d.b.a.e.a.k0;
import c.d.b.a.e.a.oa;
import c.d.b.a.e.a.rm2;
import c.d.b.a.e.a.tm2;
import c.d.b.a.e.a.um2;
import c.d.b.a.e.a.va;

import com.melretor.car_wallpapers_bmw.R;
import com.google.ads.mediation.admob.AdMobAdapter;

/**
 * Initializes ads. After that loads interstitial or shows already loaded one.
 */
public class AdsInitializer {

    // Fields
    public int initState;

    /**
     * Overwritten on every loadInterstitial call, so ConsentManager's retry reuses the last
     * personalization choice.
     */
    public boolean npaOnly = true;

    /**
     * Holds only the most recent ad object; each load replaces it together with its listener.
     */
    public c.d.b.a.a.l interstitialAd;

    /**
     * Notified from m() after the next ad has been requested; ConsentManager sets it before it
     * tries to show an ad.
     */
    public ConsentListener listener;

    /**
     * Set by o(int) and cleared by y() on the current ad's listener; when it is true,
     * ConsentManager retries the load instead of trying to show the ad.
     */
    public boolean loadFailed = false;

    public AdsInitializer(){
    }

    // Methods

    public void initialize(Context context, boolean npaOnly){
        String appId = context.getString(R.string.admob_app_id);
        rm2 manager = rm2.c();
        // The lock and the d/e checks let only the first call that passes them run the setup,
        // because d is set before any work; later calls go straight to initState and loading.
        synchronized (manager.b) {
            if (!manager.d && !manager.e) {
                manager.d = true;
                try {
                    if (oa.b == null) {
                        oa.b = new oa();
                    }
                    oa.b.a(context, appId);
                    manager.b(context);
                    manager.c_4.I4(new va());
                    manager.c_4.A0();
                    manager.c_4.s6(appId, new c.d.b.a.c.b_2<>(new tm2(manager, context)));
                    k0.a(context);
                    if (!dk2.j.f.a(k0.R2).booleanValue() && !manager.a().endsWith("0")) {
                        c.d.b.a.a.w.a_2.u2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        manager.h = new um2(manager);
                    }
                } catch (RemoteException e) {
                    c.d.b.a.a.w.a_2.i2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        // Resetting to 1 means the next forced requestConsent raises it to 2 and may show an ad.
        initState = 1;
        // The ad request is made whether or not the setup succeeded.
        loadInterstitial(context, npaOnly);
    }

    public final void loadInterstitial(final Context context, final boolean npaOnly){
        this.npaOnly = npaOnly;
        // Request interstitial.
        c.d.b.a.a.e request;
        if(npaOnly){
            Bundle extras = new Bundle();
            // With npaOnly, the AdMob adapter extras carry npa=1, which AdMob reads as a request
            // for non-personalized ads; otherwise an empty builder is used.
            extras.putString("npa", "1");
            c.d.b.a.a.e.a_2 requestBuilder = new c.d.b.a.a.e.a_2();
            requestBuilder.a(AdMobAdapter.class, extras);
            request = new c.d.b.a.a.e(requestBuilder);
        } else {
            request = new c.d.b.a.a.e(new c.d.b.a.a.e.a_2());
        }
        this.interstitialAd = new c.d.b.a.a.l(context);
        this.interstitialAd.c(context.getString(R.string.interstitial_ad_unit_id));
        this.interstitialAd.a(request);
        this.interstitialAd.b(new c.d.b.a.a.c_2(){

            @Override
            public final void o(int i){
                loadFailed = true;
            }

            @Override
            public final void y(){
                loadFailed = false;
            }

            @Override
            public final void m(){
                // Back to 1, so the next forced requestConsent again gets past the initState > 1
                // check for the ad requested on the next line.
                initState = 1;
                loadInterstitial(context, npaOnly);
                if(listener != null){
                    listener.onAdFinished();
                }
            }
        });

    }
}
