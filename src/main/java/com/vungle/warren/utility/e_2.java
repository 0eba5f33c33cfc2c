package com.vungle.warren.utility;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Collections;
import java.util.List;

/** Small helpers the app's classes share under one shortened name. */
public class e_2 {
    /** Throws IllegalArgumentException with message when value is null. */
    public static void u(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /** A list that holds only element. */
    public static <T> List<T> L0(T element) {
        return Collections.singletonList(element);
    }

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
