/*
 * Sends two ends of the AdMob splash interstitial to one place: the AdCallback route for a failure
 * or timeout, and the close of a shown ad.
 */
package adloader;

import com.google.android.gms.ads.FullScreenContentCallback;

import ads.AdCallback;
import screens.SplashAdCallback;

/**
 * The splash screen's callback as the AdMob splash flow uses it: the flow goes on when the interstitial fails, times
 * out or, shown, is closed.
 */
public final class AdMobSplashCallbackAdapter extends FullScreenContentCallback implements AdCallback {
    public final SplashAdCallback callback;

    public AdMobSplashCallbackAdapter(SplashAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNextAction() {
        callback.onNextAction();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Closing a shown ad leads into the same onNextAction as failure or timeout, so the splash
        // goes on in only one way.
        callback.onNextAction();
    }
}
