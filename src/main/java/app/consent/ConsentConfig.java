package app.consent;

/**
 * An app's consent policy: its privacy policy url, the consent options the form offers and the
 * publisher ids whose consent status is asked.
 */
public class ConsentConfig {
    public String policyUrl;
    public boolean useGoogleConsent;
    public AdConsentOptions consentOptions;
    /**
     * Read from a semicolon-separated attribute; savePolicy stores them joined with ';'.
     */
    public String[] publisherIds;
}
