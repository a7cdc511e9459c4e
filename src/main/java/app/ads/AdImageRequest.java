package app.ads;

/**
 * An ad whose image is to be downloaded, and the display it goes to.
 */
public class AdImageRequest {
    public final AdDisplay display;
    public final AdEntry ad;

    /**
     * Keeps the ad with its display so AdImageTask can show both together.
     */
    public AdImageRequest(AdDisplay display, AdEntry ad) {
        this.display = display;
        this.ad = ad;
    }
}
