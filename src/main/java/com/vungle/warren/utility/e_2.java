package com.vungle.warren.utility;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/** Small helpers the app's classes share under one shortened name. */
public class e_2 {
    /** Shows an included shimmer placeholder and starts it. */
    public static void G1(ViewDataBinding shimmer) {
        ShimmerFrameLayout layout = (ShimmerFrameLayout) shimmer.getRoot();
        layout.setVisibility(View.VISIBLE);
        layout.startShimmer();
    }

    /** Stops an included shimmer placeholder and hides it. */
    public static void A0(ViewDataBinding shimmer) {
        ShimmerFrameLayout layout = (ShimmerFrameLayout) shimmer.getRoot();
        layout.stopShimmer();
        layout.setVisibility(View.GONE);
    }
}
