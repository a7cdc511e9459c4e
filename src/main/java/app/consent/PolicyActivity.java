/*
 * A base activity that asks for consent when it is created and shows or hides a revoke button
 * based on a flag in shared preferences. onCreate makes an unforced requestConsent whose callback
 * refreshes the button, and onResume refreshes it again; a visible button gets a
 * RevokeClickListener.
 */
package app.consent;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class PolicyActivity extends b.b.c.h {

    public abstract int getLayoutId();

    /**
     * The id must exist in the layout from getLayoutId, because refreshRevokeButton calls
     * setVisibility on the found view without a null check.
     */
    public abstract int getRevokeButtonId();

    // Events

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ConsentManager.getInstance().requestConsent(this, false, null, new ShowRevokeCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshRevokeButton();
    }

    // Methods

    public final void refreshRevokeButton(){
        View v = this.findViewById(this.getRevokeButtonId());
        // Makes sure the consent manager exists.
        ConsentManager.getInstance();
        // The file name and key match ConsentManager's, and a missing flag hides the button.
        boolean show = getSharedPreferences("policy_prefferences", Context.MODE_PRIVATE).getBoolean("show_revoke_button", false);
        if(show){
            v.setVisibility(View.VISIBLE);
            v.setOnClickListener(new RevokeClickListener(this));
        } else {
            v.setVisibility(View.GONE);
        }
    }
}
