/*
 * Wraps the next AdCallback and adds one step before forwarding to it.
 */
package mediation;

import android.app.Activity;

import com.ads.qts.admob.AppOpenManager;

import ads.AdCallback;
import model.ApInterstitial;

/**
 * End of the panel's AdMob interstitial, shown or skipped: app-open ads may show again and the panel's action goes
 * on.
 */
public final class AdmobCallback implements AdCallback {
    public final AdCallback next;

    public AdmobCallback(InterstitialManager manager, AdCallback next, Activity activity, ApInterstitial interstitial) {
        this.next = next;
    }

    @Override
    public void onNextAction() {
        // The flag is cleared before next runs, so whatever the next action does already sees no
        // interstitial marked as showing in AppOpenManager.
        AppOpenManager.getInstance().interstitialShowing = false;
        next.onNextAction();
    }
}
