/*
 * Abstract holder for the root ShimmerFrameLayout of a native ad placeholder layout without media.
 */
package app.layout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class NativeAdShimmerBaseBinding extends ViewDataBinding {
  public final ShimmerFrameLayout shimmerLayout;

  public NativeAdShimmerBaseBinding(Object bindingComponent, View root, ShimmerFrameLayout shimmerLayout) {
    super(bindingComponent, root, 0);
    this.shimmerLayout = shimmerLayout;
  }
}
