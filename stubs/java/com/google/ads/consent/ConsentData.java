// Stand-in for the consent SDK's consent data: the stored status; g() tells whether the request comes from
// the EEA or an unknown place, which without its server is always so.
package com.google.ads.consent;

public class ConsentData {
    public final ConsentStatus status;

    public ConsentData(ConsentStatus status) {
        this.status = status;
    }

    public boolean g() {
        return true;
    }
}
