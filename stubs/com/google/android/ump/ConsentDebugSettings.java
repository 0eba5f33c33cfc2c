// Stand-in for Google's User Messaging Platform ConsentDebugSettings (UMP is not served here): the test devices a
// consent request names. The stand-in answers every device alike.
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
    public static class Builder {
        public Builder(Context context) {
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
