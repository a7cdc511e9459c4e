package app.consent;

/**
 * The choices the consent form offers; showConsentForm reads the ordinal, savePolicy stores the name.
 */
public enum AdConsentOptions {
    /**
     * Reordering changes what the form offers; renaming breaks saved names and the fetched
     * policy's valueOf.
     */
    PERSONALIZED_ADS,
    NON_PERSONALIZED_ADS,
    BOTH_ADS,
    PERSONALIZED_AND_AD_FREE,
    NON_PERSONALIZED_AND_AD_FREE,
    ALL_OPTIONS
}
