package app.layout.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final NativeAdMediaShimmerBaseBinding shimmerBinding;
    public final TextView titleText;
    public final TextView descriptionText;

    public DialogBinding(Object obj, View view, FrameLayout frameLayout, NativeAdMediaShimmerBaseBinding shimmerBinding, TextView titleText, TextView descriptionText) {
        // Passes 1 because shimmerBinding is an included binding. container is a FrameLayout view,
        // not a binding.
        super(obj, view, 1);
        this.container = frameLayout;
        this.shimmerBinding = shimmerBinding;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
}
