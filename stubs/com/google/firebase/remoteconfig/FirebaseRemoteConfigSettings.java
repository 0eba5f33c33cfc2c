// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (firebase-config is not served here): nothing is
// fetched, so the settings the app gives have nothing to act on.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
