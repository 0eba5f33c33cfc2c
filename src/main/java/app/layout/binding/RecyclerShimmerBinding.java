/*
 * Abstract binding holding a FrameLayout, an ImageView, a RecyclerView and an included
 * ShimmerNativeBinding, each stored once from the constructor arguments.
 */
package app.layout.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerShimmerBinding extends ViewDataBinding {
    public final FrameLayout frame;
    public final ImageView image;
    public final RecyclerView recyclerView;
    public final ShimmerNativeBinding shimmerBinding;

    public RecyclerShimmerBinding(Object bindingComponent, View view, FrameLayout frame, ImageView image, RecyclerView recyclerView, ShimmerNativeBinding shimmerBinding) {
        // Asks ViewDataBinding for one local field observer slot.
        super(bindingComponent, view, 1);
        this.frame = frame;
        this.image = image;
        this.recyclerView = recyclerView;
        this.shimmerBinding = shimmerBinding;
    }
}
