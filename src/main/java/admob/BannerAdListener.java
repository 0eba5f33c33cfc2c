/*
 * Handles a failed load of the home banner. It stops and hides the shimmer, empties the banner
 * frame and passes the failure to the callback.
 */
package admob;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import common.AdEventListener;
import logging.Logger;

/**
 * The home banner's load: on a failure the shimmer stops and goes, the banner frame is emptied and the callback told.
 */
public final class BannerAdListener extends AdListener {
    public final ShimmerFrameLayout shimmer;
    public final FrameLayout container;
    public final AdEventListener callback;
    /**
     * The key that this banner's failures are logged under.
     */
    public final String trackingId;

    public BannerAdListener(AdManager manager, ShimmerFrameLayout shimmer, FrameLayout container,
                            AdEventListener callback, AdView adView, String trackingId) {
        this.shimmer = shimmer;
        this.container = container;
        this.callback = callback;
        this.trackingId = trackingId;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The log line starts with the tracking key and ends with the SDK's error message.
        Logger.get().log(trackingId + ": " + error.getMessage());
        shimmer.stopShimmer();
        // GONE rather than INVISIBLE, so the placeholder no longer takes up room.
        shimmer.setVisibility(View.GONE);
        container.removeAllViews();
        // Called last, after the views are cleared.
        callback.onAdFailed();
    }
}
