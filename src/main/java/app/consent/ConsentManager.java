/*
 * Coordinates consent collection with the ad setup in AdsInitializer, through one process-wide
 * instance. requestConsent fetches policies while the status is unknown and reopens the form while
 * an answer is pending. Once consent is settled, a forced call either retries a failed load or
 * tries to show an interstitial. checkConsentStatus asks the consent service for a status and then
 * starts ads or opens the form. showConsentForm builds the form from settings that savePolicy
 * stored, falling back to defaultPolicy. The statusKnown and formPending flags carry state between
 * these calls, and a revoke-button flag goes to the preferences file that PolicyActivity reads.
 */
package app.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.util.Log;

import c.d.b.a.e.a.sm2;
import c.d.b.a.e.a.uk2;

import com.melretor.car_wallpapers_bmw.R;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

public class ConsentManager {

    /**
     * Created lazily by getInstance; PolicyActivity and RevokeClickListener both reach this same
     * manager and its flags through it.
     */
    public static ConsentManager instance;

    /**
     * True while the service reports UNKNOWN and the form has not answered; it makes
     * requestConsent reopen the form.
     */
    public boolean formPending = false;

    /**
     * Set when a status arrives and cleared on a service error, so the next requestConsent fetches
     * the policies again.
     */
    public boolean statusKnown = false;

    public ConsentForm consentForm;

    /**
     * Kept from the last requestConsent and notified after the form reports an answer.
     */
    public PolicyCallback callback;

    public AdsInitializer adsInitializer = new AdsInitializer();

    public static ConsentManager getInstance(){
        if(instance == null){
            instance = new ConsentManager();
        }
        return instance;
    }

    /**
     * show is unboxed for putBoolean, so it must not be null; refreshRevokeButton reads this key
     * with false as its default.
     */
    public static void saveRevokeFlag(ConsentManager mgr, Context context, Boolean show){

        SharedPreferences sh = context.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sh.edit();

        editor.putBoolean("show_revoke_button", show);

        // apply updates the in-memory preferences at once and writes the file asynchronously.
        editor.apply();
    }

    // Start ads or open consent form depending on consent status.
    public void requestConsent(Context context, boolean force, ConsentListener listener, PolicyCallback callback){
        // Stored before any branch, so a form shown now or later reports to this callback.
        this.callback = callback;
        if(!statusKnown){
            // Until a status is known, every call, forced or not, only starts a policy fetch with
            // a PolicyFetchCallback bound to this manager and context; no ad is shown.
            new PolicyFetchTask(context.getPackageName(), context.getString(R.string.policies_index_url), new PolicyFetchCallback(this, context)).execute();
        } else {
            // formPending stays true while the status is UNKNOWN, so the form is shown again.
            if(formPending){
                this.showConsentForm(context);
            } else {
                // Unforced calls, such as the one from PolicyActivity.onCreate, stop here once
                // consent is settled.
                if(!force){
                    return;
                }
                // Raised before the check below. After initialize it is 1 and becomes 2, so an ad
                // may be shown; a never-initialized 0 becomes 1, and the listener is called at
                // once.
                adsInitializer.initState++;
                // After a failed load, this call retries loading instead of showing, and the
                // listener is called at once, as when no ad is loaded.
                if(adsInitializer.loadFailed){
                    adsInitializer.loadFailed = false;
                    adsInitializer.loadInterstitial(context, adsInitializer.npaOnly);
                    if(listener != null){
                        listener.onAdFinished();
                    }
                } else {
                    adsInitializer.listener = listener;
                    if(adsInitializer.initState > 1){
                        if(adsInitializer.interstitialAd != null){
                            // Checks whether the interstitial is loaded.
                            boolean loaded = false;
                            sm2 adManager = adsInitializer.interstitialAd.a;
                            try {
                                uk2 adService = adManager.e;
                                if(adService != null){
                                    loaded = adService.e0();
                                }
                            } catch(RemoteException e) {
                                // A failed remote call counts as not loaded.
                                c.d.b.a.a.w.a_2.o2("#007 Could not call remote method.", e);
                            }
                            // When loaded, e() is called and the listener is left to
                            // adsInitializer, which calls it from m(); otherwise the listener is
                            // notified right away.
                            if(loaded){
                                adsInitializer.interstitialAd.e();
                                return;
                            }
                        }
                        if(adsInitializer.listener != null) {
                            adsInitializer.listener.onAdFinished();
                        }
                    } else {
                        if(listener != null){
                            listener.onAdFinished();
                        }
                    }
                }
            }
        }
    }

    /**
     * Used when no policy URL has been saved; publisher ids come from the resource array and both
     * ad kinds are offered.
     */
    public final ConsentConfig defaultPolicy(Context context){
        ConsentConfig c = new ConsentConfig();
        // Initialize from resources.
        c.policyUrl = context.getString(R.string.policy_url);
        c.useGoogleConsent = true;
        c.consentOptions = AdConsentOptions.BOTH_ADS;
        c.publisherIds = context.getResources().getStringArray(R.array.publisher_ids);
        return c;
    }

    // Decides if consent form should be hown or some of ad networks initialized immediately.
    public final void checkConsentStatus(final Context context, ConsentConfig config){
        ConsentInformation consentInformation = ConsentInformation.d(context);
        String[] publisherIds = config.publisherIds;
        // b(status) records a known status and then starts ads or opens the form; a(error) clears
        // both flags, so a later requestConsent fetches again instead of reopening the form.
        ConsentInfoUpdateListener updateListener = new ConsentInfoUpdateListener() {
            @Override
            public void b(ConsentStatus consentStatus) {
                statusKnown = true;
                formPending = false;
                // When this chained check is false, the revoke button is hidden, ads start without
                // the npa extra, and the status switch is skipped.
                if(!ConsentInformation.d(context).g().g()){
                    saveRevokeFlag(ConsentManager.this, context, false);
                    adsInitializer.initialize(context, false);
                    return;
                }
                switch(consentStatus){
                    case UNKNOWN:
                        // Marked pending so that later requestConsent calls reopen the form until
                        // the form's listener reports an answer.
                        formPending = true;
                        showConsentForm(context);
                        break;
                    case NON_PERSONALIZED:
                        saveRevokeFlag(ConsentManager.this, context, true);
                        adsInitializer.initialize(context, true);
                        break;
                    case PERSONALIZED:
                        saveRevokeFlag(ConsentManager.this, context, true);
                        adsInitializer.initialize(context, false);
                        break;
                }
            }

            @Override
            public void a(String errorDescription) {
                statusKnown = false;
                formPending = false;
            }
        };
        // f() only decides which log line is written; the request below is sent either way.
        if(consentInformation.f()){
            Log.i("ConsentInformation", "This request is sent from a test device.");
        } else {
            String deviceId = consentInformation.c();
            Log.i("ConsentInformation", "Use ConsentInformation.getInstance(context).addTestDevice(\"" + deviceId + "\") to get test ads on this device.");
        }
        // The publisher ids are passed as a list, and a null array would make Arrays.asList throw.
        new ConsentInformation.ConsentInfoUpdateTask("https://adservice.google.com/getconfig/pubvendors", consentInformation, Arrays.asList(publisherIds), updateListener).execute();
    }

    /**
     * Must equal the literal file name that PolicyActivity.refreshRevokeButton uses, since the
     * revoke flag is read from there.
     */
    private static final String CONFIG_FILE = "policy_prefferences";

    public final void savePolicy(Context context, ConsentConfig config){
        SharedPreferences sh = context.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sh.edit();
        editor.putString("policy_url", config.policyUrl);
        editor.putBoolean("use_google_consent", config.useGoogleConsent);
        // Null-safe serialization.
        {
            AdConsentOptions op = config.consentOptions;
            String opStr = null;
            if(op != null){
                // Stored as the upper-cased constant name so that showConsentForm can restore it
                // with valueOf.
                opStr = op.name().toUpperCase();
            }
            editor.putString("consent_options", opStr);
        }
        // Null-safe serialization.
        {
            String[] pId = config.publisherIds;
            String pubIds = "";
            // Ids are joined with ';', so {"a","b","c"} becomes "a;b;c" and a null or empty array
            // is saved as "". An id must therefore not contain ';'.
            if(pId != null && pId.length != 0){
                StringBuilder sb = new StringBuilder(pId[0]);
                if(config.publisherIds.length > 1){
                    int i = 1;
                    while(i < config.publisherIds.length){
                        sb.append(";");
                        sb.append(config.publisherIds[i]);
                        i++;
                    }
                }
                pubIds = sb.toString();
            }
            editor.putString("publisher_ids", pubIds);
        }
        editor.apply();
    }

    // Consent form is shown here.
    public final void showConsentForm(final Context context){
        // Stays null when no policy URL was saved, which selects defaultPolicy below.
        ConsentConfig config = null;
        {
            ConsentConfig c = new ConsentConfig();
            SharedPreferences sh = context.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
            // Initialize from shared preferences.
            String policyUrl = sh.getString("policy_url", null);
            // A saved policy URL marks that savePolicy has run; without it the other keys are not
            // read.
            if(policyUrl == null){
                c = null;
            } else {
                c.policyUrl = policyUrl;
                c.useGoogleConsent = sh.getBoolean("use_google_consent", true);
                // Null-safe deserialization.
                {
                    String op = sh.getString("consent_options", null);
                    AdConsentOptions opNum;
                    if(op == null){
                        opNum = AdConsentOptions.BOTH_ADS;
                    } else {
                        // An unknown stored name makes valueOf throw IllegalArgumentException; a
                        // missing one gives BOTH_ADS, so consentOptions is never null after this
                        // block.
                        opNum = AdConsentOptions.valueOf(op.toUpperCase());
                    }
                    c.consentOptions = opNum;
                }
                // Null-safe deserialization.
                {
                    String pubIds = sh.getString("publisher_ids", null);
                    String[] pubIdsSplit;
                    if(pubIds == null){
                        pubIdsSplit = context.getResources().getStringArray(R.array.publisher_ids);
                    } else {
                        // A saved "" splits into a one-element array holding "", not into the
                        // resource list; only a missing key falls back to the resources.
                        pubIdsSplit = pubIds.split(";");
                    }
                    c.publisherIds = pubIdsSplit;
                }
                config = c;
            }
        }
        if(config == null){
            config = defaultPolicy(context);
        }
        URL privacyUrl = null;
        // A malformed policy URL only prints the trace and returns: no form is shown, formPending
        // keeps its value and the callback is not called.
        try {
            privacyUrl = new URL(config.policyUrl);
        } catch(MalformedURLException e) {
            e.printStackTrace();
            return;
        }
        ConsentForm.Builder builder = new ConsentForm.Builder(context, privacyUrl);
        builder.h(new ConsentFormListener() {
            @Override
            public void c() {
                // Calls h() on the form kept in consentForm; any exception is printed and not
                // rethrown.
                try {
                    ConsentManager.this.consentForm.h();
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void b(String errorDescription) {
            }

            @Override
            public void a(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                // Every answer clears formPending. UNKNOWN starts no ads and leaves the revoke
                // flag as it was, but the callback is still notified so the activity can refresh
                // its button.
                formPending = false;
                switch(consentStatus){
                    case NON_PERSONALIZED:
                        saveRevokeFlag(ConsentManager.this, context, true);
                        adsInitializer.initialize(context, true);
                        break;
                    case PERSONALIZED:
                        saveRevokeFlag(ConsentManager.this, context, true);
                        adsInitializer.initialize(context, false);
                        break;
                    case UNKNOWN:
                        break;
                }
                if(callback != null){
                    callback.onFinished();
                }
            }

            @Override
            public void d() {
            }
        });
        // The ordinal of the consent options selects which form options are offered.
        switch(config.consentOptions.ordinal()) {
            // Only positions are matched, so reordering the AdConsentOptions constants changes
            // which of j, i and g each option triggers.
            case 0:
                builder.j();
                break;
            case 1:
                builder.i();
                break;
            case 2:
                builder.j();
                builder.i();
                break;
            case 3:
                builder.j();
                builder.g();
                break;
            case 4:
                builder.i();
                builder.g();
                break;
            case 5:
                builder.j();
                builder.i();
                builder.g();
                break;
            default:
                break;
        }
        ConsentForm form = new ConsentForm(builder, null);
        // Stored before g() so that the listener's c() can reach this form through the field.
        this.consentForm = form;
        form.g();
    }
}
