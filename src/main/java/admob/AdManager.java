/*
 * Keeps the shared state of the AdMob splash interstitial wait, which AdMobSplashLoadCallback,
 * AdMobSplashCheck, AdMobSplashTimeout and AdMobSplashShow all read and write. The load callback
 * stores the ad and sets splashAdLoaded, the check shows it if the wait is still open, and the
 * timeout sets splashTimedOut to send the splash on. endSplashWait closes the wait by cancelling
 * the pending timeout.
 */
package admob;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The AdMob side: the splash interstitial and the state of its wait (loaded, timed out, loading), and the warning
 * for a test ad unit.
 */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    /**
     * Set by the timeout; once true, a late load or failure must not move the splash on again.
     */
    public boolean splashTimedOut;
    public boolean splashAdLoaded;
    public boolean showLoadingSplash;
    /**
     * The handler and runnable holding the pending timeout, kept so endSplashWait can cancel it.
     */
    public Handler timeoutHandler;
    public Runnable timeoutRunnable;
    /** The loaded splash interstitial; null while none has loaded. */
    public InterstitialAd splashAd;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public static void loadInterstitial(Activity activity, String adUnitId, AdMobSplashLoadCallback callback,
                                        String adsKey) {
        Log.i(adsKey, "loadInterstitial: " + adUnitId);
        // The result reaches the given callback, which stores the ad in splashAd or ends the wait.
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), callback);
    }

    /** Ends the splash wait: no longer loading, and the timeout is dropped. */
    public void endSplashWait() {
        showLoadingSplash = false;
        // The handler is null until a timeout has been scheduled, so there can be nothing to
        // cancel.
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }
    }

    public static void showTestAdWarning(Context context, int adType, String adUnitId) {
        // Only logs the warning; nothing is shown to the user.
        Log.w("AdManager", "Test ad unit in use (type " + adType + "): " + adUnitId);
    }
}
