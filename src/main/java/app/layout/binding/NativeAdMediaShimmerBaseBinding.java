/*
 * Abstract holder for the root ShimmerFrameLayout of a native ad media placeholder layout.
 */
package app.layout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class NativeAdMediaShimmerBaseBinding extends ViewDataBinding {
  public final ShimmerFrameLayout shimmerLayout;

  public NativeAdMediaShimmerBaseBinding(Object bindingComponent, View root, ShimmerFrameLayout shimmerLayout) {
    super(bindingComponent, root, 0);
    this.shimmerLayout = shimmerLayout;
  }
}
