/*
 * Abstract binding that stores a ShimmerFrameLayout given by its subclass and passes 0 as
 * ViewDataBinding's observed local field count.
 */
package app.layout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerFrameBinding extends ViewDataBinding {
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerFrameBinding(Object bindingComponent, View view, ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, view, 0);
        this.shimmerLayout = shimmerLayout;
    }
}
