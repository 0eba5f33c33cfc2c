package applovin;

import adevents.AdStateListener;
import adloader.AppLovinSplashCallbackAdapter;

/**
 * Posted 5 s into the splash: shows the splash interstitial if it is ready by then and the wait has not timed out.
 */
public final class AppLovinSplashCheck implements Runnable {
    public final AppLovinAdManager manager;
    public final AdStateListener splash;

    public AppLovinSplashCheck(AppLovinAdManager manager, AdStateListener splash, AppLovinSplashCallbackAdapter callback) {
        this.manager = manager;
        this.splash = splash;
    }

    @Override
    public void run() {
        if (manager.interstitial == null || !manager.interstitial.isReady() || manager.splashTimedOut) {
            return;
        }
        manager.splashAdLoaded = true;
        manager.endSplashWait();
        splash.onAdOpened();
        manager.interstitial.showAd();
    }
}
