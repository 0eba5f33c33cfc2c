/*
 * Holds the shared state of the panel's AdMob interstitials: a show counter and the loading dialog
 * to dismiss once an ad closes.
 */
package admob;

import android.app.Dialog;

/**
 * State of the AdMob interstitial shows from the panel: the show counter and the loading dialog shown just before
 * an interstitial.
 */
public final class AdmobController {
    private static final AdmobController INSTANCE = new AdmobController();
    public int showCount;
    /**
     * Dismissed by AdHolder.interstitialClosed when the ad closes, if it is still showing.
     */
    public Dialog loadingDialog;

    public static AdmobController getInstance() {
        return INSTANCE;
    }
}
