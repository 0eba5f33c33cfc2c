/*
 * All four callbacks have empty bodies, so an ad flow can call any of them on any listener without
 * checking which ones it overrides.
 */
package common;

import nativead.AdHandle;

/**
 * What an ad load or show reports. Each listener overrides only the events it needs.
 */
public interface AdEventListener {
    default void onAdLoaded(AdHandle ad) {
    }

    /** The ad did not load (no fill or an error). */
    default void onAdFailed() {
    }

    default void onAdClosed() {
    }

    /** The ad is over and the flow goes on. */
    default void onComplete() {
    }
}
