/*
 * Fetches an app's consent policy from an XML index in the background and hands the result, or
 * null, to a listener on the main thread. doInBackground scans the document for the first app
 * element whose package attribute equals appName, fills a ConsentConfig from that element's
 * attributes and stops. onPostExecute then passes the config to the listener; the callbacks shown
 * either save it or fall back to the resource defaults. Any download, parse or attribute error
 * becomes null, so every listener must handle null as well as a filled config.
 */
package app.consent;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Downloads the XML policy index and reads this app's "app" entry into a ConsentConfig, off the
 * main thread.
 */
public class PolicyFetchTask extends AsyncTask<Void, Void, ConsentConfig>
{
    public final String appName;
    public final String indexUrl;
    public final PolicyListener listener;

    @Override
    public ConsentConfig doInBackground(Void... params) {
        ConsentConfig config = null;
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            InputStream in = new URL(indexUrl).openConnection().getInputStream();
            try {
                parser.setInput(in, "UTF-8");
                int eventType = parser.getEventType();
                // The loop ends at the first match because config is then non-null, so later
                // entries with the same package are never read.
                while (eventType != XmlPullParser.END_DOCUMENT && config == null) {
                    // appName is the receiver of equals, so an app element without a package
                    // attribute compares as false instead of throwing.
                    if (eventType == XmlPullParser.START_TAG && parser.getName().equals("app")
                            && appName.equals(parser.getAttributeValue(null, "package"))) {
                        config = new ConsentConfig();
                        config.policyUrl = parser.getAttributeValue(null, "policy_url");
                        config.useGoogleConsent = Boolean.parseBoolean(parser.getAttributeValue(null, "use_google_consent"));
                        // valueOf throws IllegalArgumentException for a name that is not in
                        // AdConsentOptions, and NullPointerException when the attribute is
                        // missing; both are RuntimeExceptions, so either one ends in a null
                        // config.
                        config.consentOptions = AdConsentOptions.valueOf(parser.getAttributeValue(null, "consent_options"));
                        // A missing publisher_ids attribute also throws here and yields null; a
                        // value such as "pub-a;pub-b" becomes two ids.
                        config.publisherIds = parser.getAttributeValue(null, "publisher_ids").split(";");
                    }
                    eventType = parser.next();
                }
            } finally {
                // Closing the stream in finally releases it even when parsing throws partway
                // through.
                in.close();
            }
        } catch (IOException | XmlPullParserException | RuntimeException e) {
            // A failed download, a parse error or an incomplete entry gives no config.
            config = null;
        }
        // Null as well when no entry matches this app.
        return config;
    }

    @Override
    public void onPostExecute(ConsentConfig config) {
        // AsyncTask runs this on the main thread, so the listener may save preferences and show
        // dialogs directly.
        listener.onPolicyFetched(config);
    }

    public PolicyFetchTask(String appName, String indexUrl, PolicyListener listener)
    {
        this.appName = appName;
        this.indexUrl = indexUrl;
        this.listener = listener;
    }

    public interface PolicyListener
    {
        void onPolicyFetched(ConsentConfig config);
    }
}
