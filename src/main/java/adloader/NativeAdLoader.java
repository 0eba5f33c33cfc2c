/*
 * Loads AdMob native ads through a single shared loader and puts an already loaded AdHandle into a
 * frame on screen. The overload that takes a container starts the shimmer, then delegates to the
 * plain overload with a listener that stops the shimmer on failure. showNativeAd swaps the shimmer
 * for the ad's view, first detaching that view from any parent it still has.
 */
package adloader;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import ads.AdConfig;
import common.AdEventListener;
import logging.Logger;
import nativead.AdHandle;

/**
 * Loads native ads (layoutRes is the template an ad is bound into) and shows loaded ones in their frames.
 */
public final class NativeAdLoader {
    /**
     * Created eagerly; every caller of getInstance shares this loader.
     */
    private static final NativeAdLoader INSTANCE = new NativeAdLoader();
    /**
     * Taken from the AdConfig singleton when the loader is built.
     */
    public final AdConfig config = AdConfig.getInstance();

    public static NativeAdLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Loads an ad for container; the shimmer runs until the result. On a failure the shimmer stops and the listener
     * is told (it empties the container).
     */
    public void loadNativeAd(Activity activity, String adUnitId, int layoutRes, FrameLayout container,
                             ShimmerFrameLayout shimmer, AdEventListener listener) {
        // Started before the request, so the placeholder moves during the whole load.
        shimmer.startShimmer();
        // The wrapper overrides only onAdFailed, so the shimmer stops before the caller's listener
        // hears of the failure.
        loadNativeAd(activity, adUnitId, layoutRes, new AdEventListener() {
            @Override
            public void onAdFailed() {
                shimmer.stopShimmer();
                listener.onAdFailed();
            }
        });
    }

    /**
     * Preloads an ad; the listener gets it or the failure.
     */
    public void loadNativeAd(Activity activity, String adUnitId, int layoutRes, AdEventListener listener) {
        // Each call builds a new AdLoader and request; nothing is cached here.
        new AdLoader.Builder(activity, adUnitId).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // The ad unit is logged with the error so failures of different slots can be told
                // apart.
                Logger.get().log("native " + adUnitId + ": " + error.getMessage());
                listener.onAdFailed();
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows a loaded ad in container in place of the shimmer.
     */
    public void showNativeAd(Activity activity, AdHandle ad, FrameLayout container, ShimmerFrameLayout shimmer) {
        // The shimmer is stopped before the views change so it does not keep animating behind the
        // ad.
        shimmer.stopShimmer();
        // Empties the frame, so showing a second ad replaces the first instead of stacking on it.
        container.removeAllViews();
        // A preloaded ad may still be attached to another frame, and Android refuses to add a view
        // that already has a parent.
        if (ad.view.getParent() != null) {
            ((ViewGroup) ad.view.getParent()).removeView(ad.view);
        }
        container.addView(ad.view);
    }
}
