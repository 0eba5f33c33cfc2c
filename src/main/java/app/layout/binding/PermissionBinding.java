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

    /**
     * Parameter order: continue button, loading frame, allow frame, then the included binding.
     * Passes 1 because a binding is included.
     */
    public PermissionBinding(Object obj, View view, Button button, FrameLayout frameLayout, FrameLayout frameLayout2, NativeAdMediaShimmerVariantBaseBinding shimmerBinding) {
        super(obj, view, 1);
        this.continueButton = button;
        this.loadingFrame = frameLayout;
        this.allowFrame = frameLayout2;
        this.shimmerBinding = shimmerBinding;
    }
}
