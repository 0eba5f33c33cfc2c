package applovin;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import adevents.AdStateListener;
import adloader.AppLovinSplashCallbackAdapter;

/**
 * The splash interstitial's result: a failed load ends the wait and the splash goes on (unless the timeout already
 * sent it on); a shown ad, once closed, sends it on.
 */
public final class AppLovinSplashListener implements MaxAdListener {
    public final AppLovinAdManager manager;
    public final AdStateListener splash;
    public final AppLovinSplashCallbackAdapter callback;

    public AppLovinSplashListener(AppLovinAdManager manager, AdStateListener splash,
                                  AppLovinSplashCallbackAdapter callback) {
        this.manager = manager;
        this.splash = splash;
        this.callback = callback;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        manager.endSplashWait();
        if (!manager.splashTimedOut) {
            callback.onNextAction();
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        splash.onAdClosed();
        callback.onNextAction();
    }
}
