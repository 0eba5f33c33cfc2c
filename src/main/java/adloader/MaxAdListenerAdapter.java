/*
 * Turns the AppLovin MAX interstitial listener events into AdEventListener calls, so the code that
 * waits on the ad stays independent of the ad network.
 */
package adloader;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import common.AdEventListener;

/**
 * Tells the listener how an AppLovin interstitial ended: closed (the flow goes on) or not loaded.
 */
public final class MaxAdListenerAdapter implements MaxAdListener {
    public final AdEventListener listener;

    public MaxAdListenerAdapter(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // The ad unit and error are dropped here; the listener only learns that no ad is coming.
        listener.onAdFailed();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Hidden means the user has closed the shown ad, so the flow can go on.
        listener.onComplete();
    }
}
