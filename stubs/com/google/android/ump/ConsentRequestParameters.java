// Stand-in for Google's User Messaging Platform ConsentRequestParameters (UMP is not served here): what a consent
// request is sent with.
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        /**
         * Dropped here; UMP sends them with the request.
         */
        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
