/*
 * Stores the preloaded ad that the language screen swaps in after a tap, and tells the waiting
 * screen.
 */
package ads;

import common.AdEventListener;
import nativead.AdHandle;

/**
 * Keeps in AdHolder.nativeLanguageClick the preloaded ad that the language screen swaps in on a tap, and tells the
 * waiting screen.
 */
public final class NativeLanguageClickCallback implements AdEventListener {
    @Override
    public void onAdLoaded(AdHandle ad) {
        // Stored before preloaded runs, so the screen finds the ad in its slot when it refreshes.
        AdHolder.nativeLanguageClick = ad;
        AdHolder.preloaded(ad);
    }

    @Override
    public void onAdFailed() {
        AdHolder.preloaded(null);
    }
}
