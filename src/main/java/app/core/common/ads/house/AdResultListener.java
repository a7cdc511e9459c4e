package app.core.common.ads.house;

import app.ads.AdFetchCallback;
import app.ads.AdTarget;

/**
 * The house ad view's fetch listener: the fetched ad goes to its target.
 */
public class AdResultListener extends AdFetchCallback {
    /**
     * Narrows the display to an AdTarget, the house ad view's target.
     */
    public AdResultListener(AdTarget target) {
        super(target);
    }
}
