// Stand-in for the consent SDK's consent form: g() loads it (reported later on the main looper), h() shows a
// plain dialog with a button for each option its builder enabled: personalised (j), non-personalised (i)
// and ad-free (g). A choice stores the status and reports the form closed with it.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

/**
 * Shows a plain dialog with one button per option enabled on the builder and stores the pick,
 * while the consent SDK renders its consent form in a WebView; g() here loads nothing, so the
 * error callback b() is never reached.
 */
public class ConsentForm {
    public static class Builder {
        public final Context context;
        public final URL privacyUrl;
        public ConsentFormListener listener;
        public boolean personalized, nonPersonalized, adFree;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder h(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder j() {
            personalized = true;
            return this;
        }

        public Builder i() {
            nonPersonalized = true;
            return this;
        }

        public Builder g() {
            adFree = true;
            return this;
        }
    }

    public final Builder builder;
    public AlertDialog dialog;

    public ConsentForm(Builder builder, Object unused) {
        this.builder = builder;
    }

    public void g() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                builder.listener.c();
            }
        });
    }

    public void h() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(builder.context)
                .setTitle("Ads consent")
                .setMessage("How may ads use your data? Privacy policy: " + builder.privacyUrl)
                .setCancelable(false);
        if (builder.personalized) dialogBuilder.setPositiveButton("Personalised ads", choice(ConsentStatus.PERSONALIZED, false));
        if (builder.nonPersonalized) dialogBuilder.setNegativeButton("Non-personalised ads", choice(ConsentStatus.NON_PERSONALIZED, false));
        if (builder.adFree) dialogBuilder.setNeutralButton("Ad-free", choice(ConsentStatus.UNKNOWN, true));
        dialog = dialogBuilder.show();
        builder.listener.d();
    }

    public DialogInterface.OnClickListener choice(final ConsentStatus status, final boolean adFree) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                ConsentInformation.d(builder.context).h(status);
                builder.listener.a(status, adFree);
            }
        };
    }
}
