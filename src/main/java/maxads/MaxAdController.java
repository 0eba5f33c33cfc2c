/*
 * Holds one process-wide instance whose public fields are shared mutable state.
 * MaxInterstitialListener reads loadingDialog from it to close the spinner.
 */
package maxads;

import android.app.Dialog;

/**
 * State of the AppLovin MAX interstitial shows from the panel: the show counter and the loading dialog shown just before
 * an interstitial.
 */
public final class MaxAdController {
    private static final MaxAdController INSTANCE = new MaxAdController();
    public int showCount;
    /**
     * May be null, so readers check it before dismissing.
     */
    public Dialog loadingDialog;

    public static MaxAdController getInstance() {
        return INSTANCE;
    }
}
