/*
 * Receives AppLovin MAX events for one interstitial and hands control back through MaxAdCallback.
 * The shared controller, the activity, the follow-up callback and the ad are all fixed at
 * construction, so each event method can reach them. Both handled events end in
 * callback.onNextAction.
 */
package maxads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import ads.AdHolder;
import mediation.MaxAdCallback;

/**
 * The panel's AppLovin MAX interstitial: once it is closed, the show is counted and the panel's action goes on; if
 * it fails, the action goes on without it.
 */
public final class MaxInterstitialListener implements MaxAdListener {
    public final MaxAdController controller;
    public final Activity activity;
    public final MaxAdCallback callback;
    public final MaxInterstitialAd ad;

    public MaxInterstitialListener(MaxAdController controller, Activity activity, MaxAdCallback callback,
                                   MaxInterstitialAd ad) {
        this.controller = controller;
        this.activity = activity;
        this.callback = callback;
        this.ad = ad;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // The spinner is dismissed only if it exists and is still on screen, so a failed load does
        // not leave it up while the action goes on.
        if (controller.loadingDialog != null && controller.loadingDialog.isShowing()) {
            controller.loadingDialog.dismiss();
        }
        callback.onNextAction();
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        // Passes the activity, the AppLovin preference file name, the ad's unit id and the spinner
        // to AdHolder.interstitialClosed. This closing work finishes before the panel's action
        // runs.
        AdHolder.interstitialClosed(activity, "setting_applovin.pref", ad.getAdUnitId(), controller.loadingDialog);
        callback.onNextAction();
    }
}
