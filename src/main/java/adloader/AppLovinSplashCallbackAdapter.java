/*
 * Passes the AppLovin splash flow's "go on" signal to the splash screen's callback unchanged.
 */
package adloader;

import ads.AdCallback;
import screens.SplashAdCallback;

/**
 * The splash screen's callback as the AppLovin splash flow uses it: the flow goes on when the interstitial fails,
 * times out or, shown, is closed.
 */
public final class AppLovinSplashCallbackAdapter implements AdCallback {
    public final SplashAdCallback callback;

    public AppLovinSplashCallbackAdapter(SplashAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNextAction() {
        // The one hook the splash needs from this flow.
        callback.onNextAction();
    }
}
