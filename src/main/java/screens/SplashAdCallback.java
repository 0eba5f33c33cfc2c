/*
 * Hands control back to the splash screen after its interstitial: onNextAction, called by the ad
 * layer, makes the held activity open the language screen.
 */
package screens;

import com.fenlatra.control.simplecontrol.controlcenter.ui.component.splash.SplashActivity;

import ads.AdCallback;

/**
 * What the splash screen does once its interstitial is over, shown or not: it opens the language screen.
 */
public final class SplashAdCallback implements AdCallback {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNextAction() {
        activity.openLanguageScreen();
    }
}
