package ads;

import common.AdEventListener;
import nativead.AdHandle;

/**
 * Keeps a preloaded the ad the language screen swaps in on a tap in AdHolder.nativeLanguageClick and tells the waiting screen.
 */
public final class NativeLanguageCallback2 implements AdEventListener {
    @Override
    public void onAdLoaded(AdHandle ad) {
        AdHolder.nativeLanguageClick = ad;
        AdHolder.preloaded(ad);
    }

    @Override
    public void onAdFailed() {
        AdHolder.preloaded(null);
    }
}
