// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads is not served here): why an ad did not load. The
// stand-in loaders only ever report no fill.
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
