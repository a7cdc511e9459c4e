/*
 * Builds and shows a non-cancelable alert dialog when run, so run() must execute on the UI thread
 * that may show dialogs. The positive button opens the app's URL through the activity held by
 * owner. The optional neutral button closes the dialog and finishes that activity, and the
 * optional negative button only closes the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.config.ScreenSetup;
import app.wallpaper.ActivityHolder;

import com.melretor.car_wallpapers_bmw.R;

public final class AlertDialogTask implements Runnable{

    public final Activity activity;

    public final String title, message, acceptText;
    /**
     * Cast to ActivityHolder in the positive and neutral handlers, so owner must be an
     * ActivityHolder or a click on those buttons throws ClassCastException.
     */
    public final DialogOwner owner;

    public final String neutralText;

    public final String negativeText;

    /**
     * neutralText and negativeText may be null; a null text leaves that button off the dialog.
     */
    public AlertDialogTask(Activity activity, String title, String message, String acceptText, DialogOwner owner, String neutralText, String negativeText){
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.acceptText = acceptText;
        this.owner = owner;

        this.neutralText = neutralText;

        this.negativeText = negativeText;
    }

    @Override
    public final void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle(title);
        builder.setMessage(message);
        // Back presses and touches outside do not close the dialog; only a button does.
        builder.setCancelable(false);

        // The URL string comes from ScreenSetup.context resources, and the view intent is started
        // from the owner's activity, not from the activity that built the dialog.
        builder.setPositiveButton(acceptText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ((ActivityHolder) owner).activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ScreenSetup.context.getString(R.string.app_url))));
                dialogInterface.cancel();
            }
        });

        if(neutralText != null){
            builder.setNeutralButton(neutralText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    ActivityHolder holder = (ActivityHolder) owner;
                    dialogInterface.cancel();
                    // Cancelled first, so the dialog is closed before its activity finishes.
                    holder.activity.finish();
                }
            });
        }

        if(negativeText != null){
            builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Nothing to do; the dialog closes by itself.
                }
            });
        }

        AlertDialog alert = builder.create();
        alert.show();
    }
}
