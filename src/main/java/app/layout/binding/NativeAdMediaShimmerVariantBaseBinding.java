/*
 * Abstract holder for the root ShimmerFrameLayout of a second native ad media placeholder layout.
 */
package app.layout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class NativeAdMediaShimmerVariantBaseBinding extends ViewDataBinding {
  public final ShimmerFrameLayout shimmerLayout;

  public NativeAdMediaShimmerVariantBaseBinding(Object bindingComponent, View root, ShimmerFrameLayout shimmerLayout) {
    super(bindingComponent, root, 0);
    this.shimmerLayout = shimmerLayout;
  }
}
