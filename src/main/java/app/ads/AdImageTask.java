package app.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads and decodes an ad image off the main thread, then shows it; a failed download shows
 * nothing.
 */
public class AdImageTask extends AsyncTask<String, Void, Bitmap> {
    public final AdImageRequest request;

    public AdImageTask(AdImageRequest request) {
        this.request = request;
    }

    @Override
    public Bitmap doInBackground(String... urls) {
        // Only urls[0] is read; try-with-resources closes the stream even when decoding fails.
        try (InputStream in = new URL(urls[0]).openConnection().getInputStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // Null here, or null from decodeStream for undecodable data, makes onPostExecute show
            // nothing.
            return null;
        }
    }

    @Override
    public void onPostExecute(Bitmap image) {
        if (image != null) {
            request.display.show(image, request.ad);
        }
    }
}
