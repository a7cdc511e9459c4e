/*
 * A policy callback that refreshes the activity's revoke button and discards any Exception, so
 * none reaches its caller.
 */
package app.consent;

public final class RefreshRevokeCallback implements PolicyCallback {

    public final PolicyActivity activity;

    public RefreshRevokeCallback(PolicyActivity activity){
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
