package screens;

import ads.AdCallback;

/**
 * What the splash screen does once its interstitial is over, shown or not.
 */
public interface SplashAdCallback extends AdCallback {
    @Override
    void onNextAction();
}
