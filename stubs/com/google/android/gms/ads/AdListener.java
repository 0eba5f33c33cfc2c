// Stand-in for Google Mobile Ads' AdListener (play-services-ads is not served here): what a banner or native loader
// reports. Ads never load here, so only the failure comes.
package com.google.android.gms.ads;

/**
 * The SDK's AdListener also has onAdLoaded, onAdClicked and other callbacks.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
