package app.ads;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.melretor.utils.ads.anmig_ads.AnMiGAdView;

/**
 * Shows an ad in the house ad view: its image, an install button that opens its link, and the
 * view made visible.
 */
public class AdTarget implements AdDisplay {
    public final AnMiGAdView view;
    public final Context context;

    public AdTarget(AnMiGAdView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void show(Bitmap image, final AdEntry ad) {
        view.adImage.setImageBitmap(image);
        // The listener captures this ad, replacing any earlier ad's link on the same view.
        view.installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.link)));
            }
        });
        // Made visible last, so the view appears only once its image and button are set.
        view.setVisibility(View.VISIBLE);
    }
}
