/*
 * Stores the onboarding screen's preloaded native ad and tells the waiting screen.
 */
package ads;

import common.AdEventListener;
import nativead.AdHandle;

/**
 * Keeps the onboarding screen's preloaded ad in AdHolder.nativeOnboarding and tells the waiting screen.
 */
public final class NativeOnBoardingCallback implements AdEventListener {
    @Override
    public void onAdLoaded(AdHandle ad) {
        // Stored before preloaded runs, so the screen finds the ad in its slot.
        AdHolder.nativeOnboarding = ad;
        AdHolder.preloaded(ad);
    }

    @Override
    public void onAdFailed() {
        AdHolder.preloaded(null);
    }
}
