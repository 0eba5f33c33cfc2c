/*
 * Shows the stored splash interstitial again, for instance once the splash returns to the front.
 * Its close goes to a FullScreenContentCallbackAdapter instead of the splash adapter.
 */
package admob;

import android.app.Activity;
import android.util.Log;

import adloader.FullScreenContentCallbackAdapter;

/**
 * Shows the loaded splash interstitial again when the splash comes back to the front.
 */
public final class AdMobSplashShow implements Runnable {
    public final AdManager manager;
    public final Activity activity;
    public final FullScreenContentCallbackAdapter callback;
    public final String adsKey;

    public AdMobSplashShow(AdManager manager, Activity activity, FullScreenContentCallbackAdapter callback,
                           String adsKey) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
        this.adsKey = adsKey;
    }

    @Override
    public void run() {
        // splashAd is null until a load succeeds, and an activity that is finishing cannot host
        // the ad.
        if (manager.splashAd == null || activity.isFinishing()) {
            return;
        }
        Log.i(adsKey, "showing the splash interstitial again");
        // A different callback from the first showing, so this close reports onComplete to its
        // listener.
        manager.splashAd.setFullScreenContentCallback(callback);
        manager.splashAd.show(activity);
    }
}
