/*
 * The timeout of the splash interstitial wait: it marks the wait as timed out and sends the splash
 * on. AdMobSplashCheck and AdMobSplashLoadCallback check the flag so that neither acts after this.
 */
package admob;

import android.util.Log;

import adevents.AdStateListener;
import adloader.AdMobSplashCallbackAdapter;

/**
 * Posted 25 s into the splash: gives up on the splash interstitial and lets the splash go on.
 */
public final class AdMobSplashTimeout implements Runnable {
    public final AdManager manager;
    public final AdMobSplashCallbackAdapter callback;
    public final String adsKey;

    public AdMobSplashTimeout(AdManager manager, AdStateListener splash, AdMobSplashCallbackAdapter callback,
                              String adsKey) {
        this.manager = manager;
        this.callback = callback;
        this.adsKey = adsKey;
    }

    @Override
    public void run() {
        Log.i(adsKey, "splash interstitial timed out");
        // Set before onNextAction, so any check or load result that arrives later sees the
        // timeout.
        manager.splashTimedOut = true;
        // The splash no longer waits, though a stored ad is kept.
        manager.showLoadingSplash = false;
        callback.onNextAction();
    }
}
