/*
 * Abstract binding for a layout exposing one ShimmerFrameLayout, stored once from the subclass,
 * with no observed local fields.
 */
package app.layout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerNativeBinding extends ViewDataBinding {
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerNativeBinding(Object bindingComponent, View view, ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, view, 0);
        this.shimmerLayout = shimmerLayout;
    }
}
