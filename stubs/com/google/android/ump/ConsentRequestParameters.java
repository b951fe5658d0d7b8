// Stand-in for the UMP SDK's com.google.android.ump.ConsentRequestParameters and its Builder (debug settings only).
// The app sets the builder's debugSettings field and builds through the constructor.
package com.google.android.ump;

public class ConsentRequestParameters {
    public final ConsentDebugSettings debugSettings;

    public ConsentRequestParameters(Builder builder) {
        this.debugSettings = builder.debugSettings;
    }

    /**
     * Only setConsentDebugSettings here; the UMP builder also has setTagForUnderAgeOfConsent.
     */
    public static class Builder {
        public ConsentDebugSettings debugSettings;

        public Builder setConsentDebugSettings(ConsentDebugSettings debugSettings) {
            this.debugSettings = debugSettings;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
