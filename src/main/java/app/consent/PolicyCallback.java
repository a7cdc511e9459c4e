package app.consent;

/**
 * Told when the consent form has been answered.
 */
public interface PolicyCallback {
    /**
     * Called after the user answers the form, not when it is shown.
     */
    void onFinished();
}
