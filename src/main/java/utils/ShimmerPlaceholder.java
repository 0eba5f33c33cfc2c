/*
 * Shows or hides the loading shimmer in an included layout; the binding's root must be a
 * ShimmerFrameLayout, or the cast throws.
 */
package utils;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/** Shows and hides the shimmer placeholder a screen includes where its ad will stand. */
public class ShimmerPlaceholder {
    /** Shows an included shimmer placeholder and starts it. */
    public static void show(ViewDataBinding shimmer) {
        ShimmerFrameLayout layout = (ShimmerFrameLayout) shimmer.getRoot();
        // Made visible before starting, so the animation runs on a view that is shown.
        layout.setVisibility(View.VISIBLE);
        layout.startShimmer();
    }

    /** Stops an included shimmer placeholder and hides it. */
    public static void hide(ViewDataBinding shimmer) {
        ShimmerFrameLayout layout = (ShimmerFrameLayout) shimmer.getRoot();
        // Stopped before hiding, so the animation does not keep running on a view that is gone.
        layout.stopShimmer();
        layout.setVisibility(View.GONE);
    }
}
