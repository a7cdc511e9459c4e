// Stand-in for the consent SDK's consent information: d(context) the instance, g() the stored consent data,
// f() whether this is a test device (an emulator), c() the device id; the update task sends nothing to the
// network and reports the stored status later on the main looper.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.List;

public class ConsentInformation {
    public static ConsentInformation instance;
    public final Context context;
    public final SharedPreferences prefs;

    public ConsentInformation(Context context) {
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences("mobileads_consent", Context.MODE_PRIVATE);
    }

    public static synchronized ConsentInformation d(Context context) {
        if (instance == null) instance = new ConsentInformation(context);
        return instance;
    }

    public ConsentData g() {
        return new ConsentData(ConsentStatus.valueOf(prefs.getString("consent_status", "UNKNOWN")));
    }

    public void h(ConsentStatus status) {
        prefs.edit().putString("consent_status", status.name()).apply();
    }

    public boolean f() {
        return Build.FINGERPRINT.contains("generic") || Build.FINGERPRINT.contains("robolectric");
    }

    public String c() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static class ConsentInfoUpdateTask {
        public final String url;
        public final ConsentInformation information;
        public final List<String> publisherIds;
        public final ConsentInfoUpdateListener listener;

        public ConsentInfoUpdateTask(String url, ConsentInformation information, List<String> publisherIds,
                                     ConsentInfoUpdateListener listener) {
            this.url = url;
            this.information = information;
            this.publisherIds = publisherIds;
            this.listener = listener;
        }

        public void execute() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.b(information.g().status);
                }
            });
        }
    }
}
