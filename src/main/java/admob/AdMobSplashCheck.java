/*
 * Runs once during the splash and shows the AdMob interstitial only if it has loaded and the
 * timeout has not already sent the splash on. It ends the wait first so the timeout cannot fire
 * while the ad is up. The callback set on the ad sends the splash on once the ad is closed.
 */
package admob;

import adevents.AdStateListener;
import adloader.AdMobSplashCallbackAdapter;

/**
 * Posted 5 s into the splash: shows the splash interstitial if it has loaded by then and the wait has not timed out.
 */
public final class AdMobSplashCheck implements Runnable {
    public final AdManager manager;
    public final AdStateListener splash;
    public final AdMobSplashCallbackAdapter callback;

    public AdMobSplashCheck(AdManager manager, AdStateListener splash, AdMobSplashCallbackAdapter callback,
                            String adsKey) {
        this.manager = manager;
        this.splash = splash;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A timed-out splash has already moved on, and an ad that has not loaded leaves nothing to
        // show.
        if (!manager.splashAdLoaded || manager.splashTimedOut) {
            return;
        }
        // Cancels the pending timeout, so it cannot call onNextAction a second time while the ad
        // is on screen.
        manager.endSplashWait();
        // Set before show so that closing the ad reaches AdMobSplashCallbackAdapter.
        manager.splashAd.setFullScreenContentCallback(callback);
        // The screen hears of the ad before it appears.
        splash.onAdOpened();
        manager.splashAd.show(splash.getActivity());
    }
}
