/*
 * The callback that PolicyActivity.onCreate passes to requestConsent; onFinished refreshes the
 * revoke button and discards any Exception.
 */
package app.consent;

public final class ShowRevokeCallback implements PolicyCallback {

    public final PolicyActivity activity;

    public ShowRevokeCallback(PolicyActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onFinished(){
        try{
            activity.refreshRevokeButton();
        } catch(Exception e){
        }
    }
}
