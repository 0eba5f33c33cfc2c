/*
 * Abstract binding holding a Button, two FrameLayouts and an included shimmer binding, each set
 * once from the subclass constructor's arguments.
 */
package app.layout.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PermissionBinding extends ViewDataBinding {
    public final Button continueButton;
    public final FrameLayout loadingFrame;
    public final FrameLayout allowFrame;
    public final NativeAdMediaShimmerVariantBaseBinding shimmerBinding;

    public PermissionBinding(Object bindingComponent, View view, Button continueButton, FrameLayout loadingFrame, FrameLayout allowFrame, NativeAdMediaShimmerVariantBaseBinding shimmerBinding) {
        // One local field observer slot is reserved in ViewDataBinding for this binding.
        super(bindingComponent, view, 1);
        this.continueButton = continueButton;
        this.loadingFrame = loadingFrame;
        this.allowFrame = allowFrame;
        this.shimmerBinding = shimmerBinding;
    }
}
