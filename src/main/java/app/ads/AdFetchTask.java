/*
 * Fetches an XML ad index in the background, keeps the ads listed under the app tag that matches
 * appName, and picks one at random. Back on the UI thread, a chosen ad starts an AdImageTask for
 * its imageUrl, shown through the display held by the listener. The listener must be an
 * AdFetchCallback, because onPostExecute casts it. Every network and parse error is swallowed, so
 * a failure shows up only as a null result.
 */
package app.ads;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class AdFetchTask extends AsyncTask<Void, Void, AdEntry>
{
    /**
     * Compared with the first attribute of each app tag, by position rather than by attribute
     * name.
     */
    public final String appName;
    public final AdListener listener;

    @Override
    public void onPreExecute() {}

    @Override
    public AdEntry doInBackground(Void... urls) {
        AdEntry ad = null;
        InputStream in = null;

        try {
            URL url = new URL("https://ads.example/index.xml");
            XmlPullParserFactory pullParserFactory;
            pullParserFactory = XmlPullParserFactory.newInstance();

            // Without namespace handling, getName returns the raw tag names compared below.
            pullParserFactory.setNamespaceAware(false);
            XmlPullParser parser = pullParserFactory.newPullParser();

            try {
                URLConnection urlConnection = url.openConnection();
                in = urlConnection.getInputStream();

            } catch (IOException e) {
            }

            // A failed connection leaves in as null, so parsing is skipped and null is returned.
            if (in != null) {
                parser.setInput(in, "UTF-8");

                int eventType = parser.getEventType();
                boolean parsingAppGroup = false;
                ArrayList<AdEntry> ads = new ArrayList<AdEntry>();
                while (eventType != XmlPullParser.END_DOCUMENT){
                    if(eventType == XmlPullParser.START_TAG) {
                        if(parser.getName().equals("app"))
                        {
                            if(parsingAppGroup)
                            {
                                // A second app tag after the matching one ends the scan, so only
                                // ads between the matching app tag and the next app tag are kept.
                                break;
                            }
                            if(appName.equals(parser.getAttributeValue(0))) {
                                parsingAppGroup = true;
                            }
                        } else if(parser.getName().equals("ad") && parsingAppGroup)
                        {
                            // Attributes are read by position 0 and 1, so their order in the XML
                            // must match the AdEntry constructor.
                            ads.add(new AdEntry(parser.getAttributeValue(0), parser.getAttributeValue(1)));
                        }

                    }
                    eventType = parser.next();

                }

//random pick
                if(ads.size() > 0)
                {
                    int min = 0;
                    int max = ads.size() - 1;
                    // With 3 ads, max is 2 and floor(random * 3) gives 0, 1 or 2, each equally
                    // likely.
                    int randomNum = (int) Math.floor(Math.random() * (max - min + 1)) + min;
                    ad = ads.get(randomNum);
                }
            }
        } catch (MalformedURLException e) {
        } catch (XmlPullParserException e) {
        } catch (IOException e) {
        } finally {
            // Closed on success and on a parse failure alike, releasing the connection.
            c.d.b.b.a_2.c(in);
        }

        // Null when the connection or parse fails, no app tag matches, or the matching app lists
        // no ads.
        return ad;
    }

    @Override
    public void onPostExecute(AdEntry ad) {
        // Throws ClassCastException unless the listener is an AdFetchCallback.
        AdDisplay display = ((AdFetchCallback) listener).display;
        if(ad != null)
        {
            //In case there is a new ad, download it.
            new AdImageTask(new AdImageRequest(display, ad)).execute(ad.imageUrl);
        }else{
            // With no ad nothing is downloaded; display is only checked to be an AdTarget and
            // non-null, and an exception is thrown otherwise.
            Objects.requireNonNull((AdTarget) display);
        }
    }

    public AdFetchTask(String appName, AdListener adListener)
    {
        this.appName = appName;
        listener = adListener;
    }

    public interface AdListener
    {
    }
}
