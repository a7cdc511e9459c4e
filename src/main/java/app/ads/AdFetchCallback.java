package app.ads;

/**
 * The AdFetchTask listener: carries the display that the fetched ad goes to.
 */
public class AdFetchCallback implements AdFetchTask.AdListener {
    public final AdDisplay display;

    /**
     * Subclasses such as AdResultListener fix which kind of display receives the ad.
     */
    public AdFetchCallback(AdDisplay display) {
        this.display = display;
    }
}
