// Stand-in for the consent SDK's form listener: c() loaded, b(error) failed, a(status, ad-free) closed,
// d() opened.
package com.google.ads.consent;

public abstract class ConsentFormListener {
    public void c() {
    }

    public void b(String errorDescription) {
    }

    public void a(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }

    public void d() {
    }
}
