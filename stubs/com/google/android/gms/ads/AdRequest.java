// Stand-in for Google Mobile Ads' AdRequest (play-services-ads is not served here): a request with nothing in it,
// since the stand-in loaders fill no ad anyway.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public static class Builder {
        /**
         * The extras are ignored here; the SDK keeps them for each adapter.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
