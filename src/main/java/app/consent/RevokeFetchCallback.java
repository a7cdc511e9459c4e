package app.consent;

/**
 * Saves the fetched policy, if any, and shows the consent form again so the choice can change.
 */
public final class RevokeFetchCallback implements PolicyFetchTask.PolicyListener {

    public final ConsentManager manager;
    public final PolicyActivity activity;

    public RevokeFetchCallback(ConsentManager manager, PolicyActivity activity){
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onPolicyFetched(ConsentConfig config){
        // On a failed fetch the policy saved earlier stays, and the form reads that policy.
        if(config != null){
            manager.savePolicy(activity, config);
        }
        manager.showConsentForm(activity);
    }
}
