/*
 * Reports the close of a shown AdMob interstitial to a generic ad event listener as onComplete.
 */
package adloader;

import com.google.android.gms.ads.FullScreenContentCallback;

import common.AdEventListener;

/**
 * Tells the listener that a shown AdMob interstitial is over once it is closed.
 */
public final class FullScreenContentCallbackAdapter extends FullScreenContentCallback {
    public final AdEventListener listener;

    public FullScreenContentCallbackAdapter(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Fires only after a shown ad has been closed; a failed load never reaches this callback.
        listener.onComplete();
    }
}
