/*
 * Receives the result of the splash interstitial load. A loaded ad is stored in AdManager for
 * AdMobSplashCheck to show. A failure ends the wait and sends the splash on, unless the timeout
 * has already done so.
 */
package admob;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import adevents.AdStateListener;
import adloader.AdMobSplashCallbackAdapter;

/**
 * The splash interstitial's load: a loaded ad waits for AdMobSplashCheck; a failure ends the wait and the splash
 * goes on, unless the timeout already sent it on.
 */
public final class AdMobSplashLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager manager;
    public final AdMobSplashCallbackAdapter callback;
    public final String adsKey;

    public AdMobSplashLoadCallback(AdManager manager, AdStateListener splash, AdMobSplashCallbackAdapter callback,
                                   String adsKey) {
        this.manager = manager;
        this.callback = callback;
        this.adsKey = adsKey;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Both are set together; AdMobSplashCheck reads the flag and then calls show on splashAd.
        manager.splashAd = interstitialAd;
        manager.splashAdLoaded = true;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.i(adsKey, "splash interstitial not loaded: " + error.getMessage());
        // Dropping the timeout here stops it from calling onNextAction after this failure does.
        manager.endSplashWait();
        // If the timeout has already fired, it has already called onNextAction, so calling it
        // again would move the splash on twice.
        if (!manager.splashTimedOut) {
            callback.onNextAction();
        }
    }
}
