// Part of the User Messaging Platform stand-in (see UserMessagingPlatform.java).
package com.google.android.ump;

public class ConsentRequestParameters {
    private final boolean tagForUnderAgeOfConsent;
    private final ConsentDebugSettings debugSettings;

    private ConsentRequestParameters(boolean underAge, ConsentDebugSettings debugSettings) {
        this.tagForUnderAgeOfConsent = underAge;
        this.debugSettings = debugSettings;
    }

    public boolean isTagForUnderAgeOfConsent() { return tagForUnderAgeOfConsent; }
    public ConsentDebugSettings getConsentDebugSettings() { return debugSettings; }

    public static class Builder {
        private boolean underAge;
        private ConsentDebugSettings debugSettings;

        public Builder setTagForUnderAgeOfConsent(boolean value) { underAge = value; return this; }
        public Builder setConsentDebugSettings(ConsentDebugSettings settings) { debugSettings = settings; return this; }
        public ConsentRequestParameters build() { return new ConsentRequestParameters(underAge, debugSettings); }
    }
}
