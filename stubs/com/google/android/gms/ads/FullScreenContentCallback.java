// Stand-in for Google Mobile Ads' FullScreenContentCallback (play-services-ads is not served here): told when a
// shown full-screen ad is closed. No ad loads here, so none is shown or closed.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
