package app.consent;

import android.content.Context;

/**
 * Goes on with the fetched policy, saved, or the resource defaults when none was fetched, and
 * checks the consent status with it.
 */
public final class PolicyFetchCallback implements PolicyFetchTask.PolicyListener {

    public final ConsentManager manager;
    public final Context context;

    public PolicyFetchCallback(ConsentManager manager, Context context){
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void onPolicyFetched(ConsentConfig config){
        // Null means the fetch failed or found no entry; the resource defaults stand in.
        if(config == null){
            config = manager.defaultPolicy(context);
        } else {
            // Saved first, since showConsentForm reads the saved policy rather than this object.
            manager.savePolicy(context, config);
        }
        manager.checkConsentStatus(context, config);
    }
}
