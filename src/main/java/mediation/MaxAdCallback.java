/*
 * Wraps the next AdCallback and forwards onNextAction to it unchanged, adding no step of its own.
 */
package mediation;

import ads.AdCallback;
import model.ApInterstitial;

/**
 * End of the panel's AppLovin MAX interstitial, shown or skipped: the panel's action goes on.
 */
public final class MaxAdCallback implements AdCallback {
    public final AdCallback next;

    public MaxAdCallback(AdCallback next, ApInterstitial interstitial) {
        this.next = next;
    }

    @Override
    public void onNextAction() {
        next.onNextAction();
    }
}
