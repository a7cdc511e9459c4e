package app.ads;

import android.graphics.Bitmap;

/**
 * Where a downloaded house ad is shown.
 */
public interface AdDisplay {
    /**
     * AdImageTask calls this on the main thread, and only with a non-null image.
     */
    void show(Bitmap image, AdEntry ad);
}
