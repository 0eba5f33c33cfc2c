package com.vungle.warren.utility;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The app's own small helpers for its screens, kept under this shortened name that the screens call.
 */
public final class e_2 {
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

    public static void T(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void w1(Context context, Class<?> service) {
        context.startService(new Intent(context, service));
    }
}
