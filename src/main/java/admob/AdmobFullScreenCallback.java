/*
 * Finishes a panel AdMob interstitial once the user closes it: the impression is counted under its
 * ad unit and time-stamped, and then the panel's waiting action runs.
 */
package admob;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.AdHolder;
import mediation.AdmobCallback;

/**
 * The panel's AdMob interstitial: once it is closed, the show is counted and the panel's action goes on.
 */
public final class AdmobFullScreenCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final AdmobController controller;
    public final AdmobCallback callback;
    public final InterstitialAd ad;

    public AdmobFullScreenCallback(Activity activity, AdmobController controller, AdmobCallback callback,
                                   InterstitialAd ad) {
        this.activity = activity;
        this.controller = controller;
        this.callback = callback;
        this.ad = ad;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Runs before the next action, so the dialog is gone and the new show time is stored when
        // the panel goes on.
        AdHolder.interstitialClosed(activity, "setting_admod.pref", ad.getAdUnitId(), controller.loadingDialog);
        // The panel's action runs only after the ad closes; this callback does not handle a failed
        // show.
        callback.onNextAction();
    }
}
