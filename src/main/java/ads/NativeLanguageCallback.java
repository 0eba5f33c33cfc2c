/*
 * Stores the language screen's first preloaded native ad and tells the waiting screen.
 */
package ads;

import common.AdEventListener;
import nativead.AdHandle;

/**
 * Keeps the language screen's first preloaded ad in AdHolder.nativeLanguage and tells the waiting screen.
 */
public final class NativeLanguageCallback implements AdEventListener {
    @Override
    public void onAdLoaded(AdHandle ad) {
        // Stored before preloaded runs, so the screen finds the ad in its slot when onAdRefresh is
        // called.
        AdHolder.nativeLanguage = ad;
        AdHolder.preloaded(ad);
    }

    @Override
    public void onAdFailed() {
        AdHolder.preloaded(null);
    }
}
