/*
 * Abstract binding holding a container FrameLayout, an included shimmer binding and two TextViews,
 * each assigned once from the subclass constructor's arguments.
 */
package app.layout.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final NativeAdMediaShimmerBaseBinding shimmerBinding;
    public final TextView cancelText;
    public final TextView exitAppText;

    public DialogBinding(Object bindingComponent, View view, FrameLayout container, NativeAdMediaShimmerBaseBinding shimmerBinding, TextView cancelText, TextView exitAppText) {
        // Tells ViewDataBinding to reserve one local field observer slot for this binding.
        super(bindingComponent, view, 1);
        this.container = container;
        this.shimmerBinding = shimmerBinding;
        this.cancelText = cancelText;
        this.exitAppText = exitAppText;
    }
}
