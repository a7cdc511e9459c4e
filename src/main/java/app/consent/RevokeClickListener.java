/*
 * Click handler that starts a policy fetch for the activity's package and its policies index URL
 * and passes the result to a RevokeFetchCallback bound to the shared ConsentManager.
 */
package app.consent;

import android.view.View;

import com.melretor.car_wallpapers_bmw.R;

public final class RevokeClickListener implements View.OnClickListener {

    public final PolicyActivity activity;

    public RevokeClickListener(PolicyActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view){
        ConsentManager manager = ConsentManager.getInstance();
        new PolicyFetchTask(activity.getPackageName(), activity.getString(R.string.policies_index_url), new RevokeFetchCallback(manager, activity)).execute();
    }
}
