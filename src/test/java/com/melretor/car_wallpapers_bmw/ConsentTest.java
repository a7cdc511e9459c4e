/*
 * Robolectric tests of the consent flow. Starting the main screen fetches the policy and shows the
 * consent form; once a button is clicked, ads start with an interstitial request that carries the
 * chosen personalisation. The helpers start the activity, wait for the form's dialog, click a
 * button and wait until the interstitial has loaded, while formShown and npa read the form and the
 * request's AdMob extras. The tests cover the first choice, revoking consent, the interstitial
 * shown after the wallpaper chooser returns, and how a saved or a missing policy sets up the form.
 */
package com.melretor.car_wallpapers_bmw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import app.consent.AdConsentOptions;
import app.consent.AdsInitializer;
import app.consent.ConsentConfig;
import app.consent.ConsentManager;
import app.consent.PolicyFetchCallback;

import com.google.ads.consent.ConsentForm;
import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ConsentTest extends AppTestBase {
    private MainActivity activity;

    /** Starts the main screen and answers the consent form with the given button. */
    private AdsInitializer startAndChoose(int button) throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The form appears only after the background policy fetch and the consent status check, so
        // the test polls for it.
        await(() -> formShown() != null);
        click(formShown(), button);
        AdsInitializer ads = ConsentManager.getInstance().adsInitializer;
        // A loaded interstitial means ads have started with the chosen consent, so callers can
        // read its request from this point on.
        await(() -> ads.interstitialAd != null && ads.interstitialAd.a.loaded);
        return ads;
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs whatever the click posted before the caller checks its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog formShown() {
        ConsentForm form = ConsentManager.getInstance().consentForm;
        // Gives null until a form exists whose dialog is showing, which lets it serve as an await
        // condition.
        return form != null && form.dialog != null && form.dialog.isShowing() ? form.dialog : null;
    }

    private static String npa(AdsInitializer ads) {
        android.os.Bundle extras = ads.interstitialAd.request.extras.get(AdMobAdapter.class);
        // A request without AdMob extras gives null, the same as extras without npa.
        return extras == null ? null : extras.getString("npa");
    }

    @Test
    public void consentOnStartFetchesThePolicyAndStartsAdsAsChosen() throws InterruptedException {
        // The negative button here is the non-personalised choice, so the request carries npa "1".
        AdsInitializer ads = startAndChoose(AlertDialog.BUTTON_NEGATIVE);
        SharedPreferences policy = activity.getSharedPreferences("policy_prefferences", Context.MODE_PRIVATE);
        // The fetched policy's url and the name of its options are saved in the
        // policy_prefferences preferences file.
        assertEquals("https://ads.example/privacy.html", policy.getString("policy_url", null));
        assertEquals("ALL_OPTIONS", policy.getString("consent_options", null));
        assertEquals("1", npa(ads));
        // initState is 1 once an interstitial is loaded and waiting; the chooser test expects 1
        // again after a reload.
        assertEquals(1, ads.initState);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_btn_change_or_revoke_consent).getVisibility());
    }

    @Test
    public void revokeShowsTheFormAgainAndAppliesTheNewChoice() throws InterruptedException {
        startAndChoose(AlertDialog.BUTTON_NEGATIVE);
        // Clearing consentForm makes formShown wait for the new form instead of finding the
        // earlier one.
        ConsentManager.getInstance().consentForm = null;
        activity.findViewById(R.id.main_btn_change_or_revoke_consent).performClick();
        await(() -> formShown() != null);
        click(formShown(), AlertDialog.BUTTON_POSITIVE);
        AdsInitializer ads = ConsentManager.getInstance().adsInitializer;
        await(() -> ads.interstitialAd.a.loaded);
        // After the positive button the npa extra is absent, so the new request asks for
        // personalised ads.
        assertNull(npa(ads));
    }

    @Test
    public void backFromTheChooserShowsTheInterstitialThenLoadsTheNext() throws InterruptedException {
        // Before ads have started, a forced request only tells the listener.
        AtomicInteger finished = new AtomicInteger();
        // Marking the status as known skips the fetch, and with no ads started the forced request
        // calls onAdFinished once, right away.
        ConsentManager.getInstance().statusKnown = true;
        ConsentManager.getInstance().requestConsent(RuntimeEnvironment.getApplication(), true, finished::incrementAndGet, null);
        assertEquals(1, finished.get());

        // Clears the statics again, so the rest of the test starts from a fresh ConsentManager.
        newProcess();
        AdsInitializer ads = startAndChoose(AlertDialog.BUTTON_NEGATIVE);
        c.d.b.a.a.l first = ads.interstitialAd;
        activity.findViewById(R.id.main_btn_set_wallpaper).performClick();
        // The chooser's result shows the loaded interstitial once; initState stays 2 until the
        // next interstitial loads and then returns to 1.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertEquals(1, first.shown);
        assertEquals(2, ads.initState);
        await(() -> ads.initState == 1 && ads.interstitialAd != first && ads.interstitialAd.a.loaded);

        // A failed load makes the next forced request load again instead of showing.
        c.d.b.a.a.l failed = ads.interstitialAd;
        failed.listener.o(3);
        // After the failure, a forced request builds a new interstitial and clears loadFailed
        // instead of showing the failed one.
        ConsentManager.getInstance().requestConsent(activity, true, null, null);
        assertEquals(0, failed.shown);
        assertNotSame(failed, ads.interstitialAd);
        assertFalse(ads.loadFailed);
    }

    @Test
    public void savedPolicyChoosesTheFormsOptionsAndDefaultsComeFromResources() throws InterruptedException {
        // The activity is built but not set up, so onCreate never runs and the test drives the
        // manager directly.
        activity = Robolectric.buildActivity(MainActivity.class).get();
        ConsentManager manager = ConsentManager.getInstance();
        ConsentConfig saved = new ConsentConfig();
        saved.policyUrl = "https://ads.example/other.html";
        saved.consentOptions = AdConsentOptions.NON_PERSONALIZED_AND_AD_FREE;
        saved.publisherIds = new String[] {"pub-a", "pub-b"};
        // showConsentForm builds its form from these saved values: the url, the options and the
        // publisher ids.
        manager.savePolicy(activity, saved);
        manager.showConsentForm(activity);
        ConsentForm.Builder builder = manager.consentForm.builder;
        assertEquals("https://ads.example/other.html", builder.privacyUrl.toString());
        // NON_PERSONALIZED_AND_AD_FREE turns on the non-personalised and ad-free choices and
        // leaves personalised off.
        assertTrue(builder.nonPersonalized && builder.adFree && !builder.personalized);
        // The publisher ids are saved joined by ";", the same separator PolicyFetchTask splits on.
        assertEquals("pub-a;pub-b", activity.getSharedPreferences("policy_prefferences", Context.MODE_PRIVATE)
                .getString("publisher_ids", null));

        // No policy fetched or saved: the resource defaults offer both kinds of ads.
        activity.getSharedPreferences("policy_prefferences", Context.MODE_PRIVATE).edit().clear().commit();
        // Keeping the old form lets the wait spot the new one, which is built once the status
        // check runs with the defaults.
        ConsentForm savedForm = manager.consentForm;
        new PolicyFetchCallback(manager, activity).onPolicyFetched(null);
        await(() -> manager.consentForm != savedForm);
        builder = manager.consentForm.builder;
        assertEquals(activity.getString(R.string.policy_url), builder.privacyUrl.toString());
        // With no saved policy, the url and options come from resources, which offer personalised
        // and non-personalised ads and no ad-free choice.
        assertTrue(builder.personalized && builder.nonPersonalized && !builder.adFree);
    }
}
