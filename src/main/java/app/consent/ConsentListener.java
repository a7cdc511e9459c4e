package app.consent;

/**
 * Told when a forced consent request has nothing more to show: no interstitial, or a closed one.
 */
public interface ConsentListener {
    /**
     * May be called synchronously inside requestConsent when ads have not started yet.
     */
    void onAdFinished();
}
