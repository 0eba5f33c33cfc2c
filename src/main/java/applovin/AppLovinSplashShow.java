package applovin;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;

import adloader.MaxAdListenerAdapter;

/**
 * Shows the splash interstitial again when the splash comes back to the front, if it is ready.
 */
public final class AppLovinSplashShow implements Runnable {
    public final Activity activity;
    public final MaxAdListenerAdapter callback;

    public AppLovinSplashShow(Activity activity, MaxAdListenerAdapter callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        MaxInterstitialAd ad = AppLovinAdManager.getInstance().interstitial;
        if (ad == null || !ad.isReady() || activity.isFinishing()) {
            return;
        }
        ad.setListener(callback);
        ad.showAd();
    }
}
