package applovin;

import android.app.Activity;
import android.os.Handler;

import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * The AppLovin MAX side: the splash interstitial and the state of its wait (loaded, timed out, loading).
 */
public final class AppLovinAdManager {
    private static final AppLovinAdManager INSTANCE = new AppLovinAdManager();
    public MaxInterstitialAd interstitial;
    public boolean splashTimedOut;
    public boolean splashAdLoaded;
    public boolean showLoadingSplash;
    public Handler timeoutHandler;
    public Runnable timeoutRunnable;

    public static AppLovinAdManager getInstance() {
        return INSTANCE;
    }

    /** Makes the interstitial and starts its load; the listener set on it hears the result. */
    public MaxInterstitialAd createInterstitial(Activity activity, String adUnitId) {
        MaxInterstitialAd ad = new MaxInterstitialAd(adUnitId, activity);
        ad.loadAd();
        return ad;
    }

    /** Ends the splash wait: no longer loading, and the timeout is dropped. */
    public void endSplashWait() {
        showLoadingSplash = false;
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }
    }
}
