/*
 * The calls the splash ad flow makes on the screen under it: where to show the ad, the ad opening
 * and closing, and when the screen may load its ads.
 */
package adevents;

import android.app.Activity;

/**
 * The screen that a splash ad is shown over, as the splash ad flow sees it.
 */
public interface AdStateListener {
    Activity getActivity();

    void onAdOpened();

    void onAdClosed();

    /** The screen may load its ads now. */
    void markReady();
}
