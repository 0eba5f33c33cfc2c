/*
 * Holds up to one loaded interstitial per network; isReady tells whether either can be shown.
 */
package model;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * One loaded interstitial of either network.
 */
public final class ApInterstitial {
    public MaxInterstitialAd maxInterstitialAd;
    public InterstitialAd admobInterstitialAd;

    public boolean isReady() {
        // && binds first: an AdMob ad counts as ready once set, while a MAX ad also has to report
        // isReady.
        return admobInterstitialAd != null || maxInterstitialAd != null && maxInterstitialAd.isReady();
    }
}
