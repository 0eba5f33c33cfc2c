/*
 * Binds a screen built from a RecyclerView, an ImageView and a FrameLayout that hosts an included
 * shimmer layout. The static tables steer mapBindings: the include's binding lands in slot 2
 * inside the frame in slot 1, and the listed ids fill slots 3 to 7. The constructor links the
 * included binding back to this one. invalidateAll, executeBindings, hasPendingBindings and
 * setLifecycleOwner each handle this binding before passing the call to the included one.
 */
package app.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlatra.control.simplecontrol.controlcenter.R;

public final class LanguageBinding extends RecyclerShimmerBinding {

    /**
     * Sized to the 8 binding slots; it says the view in slot 1 holds shimmer_native_large_new,
     * whose binding goes to slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Id-to-slot map for slots 3 to 7; the root, include host and include fill slots 0 to 2.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"shimmer_native_large_new"}, new int[]{2}, new int[]{R.layout.shimmer_native_large_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_language, 3);
        sViewsWithIds.put(R.id.toolbar_language, 4);
        sViewsWithIds.put(R.id.iv_done, 5);
        sViewsWithIds.put(R.id.rcl_language, 6);
        sViewsWithIds.put(R.id.relay_ads, 7);
    }

    public LanguageBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    // bindings holds the layout's views, indexed by their slot in sViewsWithIds
    private LanguageBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 is the include host, slots 5 and 6 the iv_done and rcl_language views, and slot 2
        // the included binding.
        super(bindingComponent, view, (FrameLayout) bindings[1], (ImageView) bindings[5], (RecyclerView) bindings[6], (ShimmerNativeBinding) bindings[2]);
        // All bits stay set until invalidateAll at the end replaces them with 2.
        this.mDirtyFlags = -1L;
        // Views without fields of their own are still type-checked
        LinearLayout languageLayout = (LinearLayout) bindings[3];
        RelativeLayout adsLayout = (RelativeLayout) bindings[7];
        RelativeLayout toolbarLayout = (RelativeLayout) bindings[4];

        this.frame.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        if (this.shimmerBinding != null) {
            // Lets rebind requests from the included binding go through this binding.
            this.shimmerBinding.mContainingBinding = this;
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs after the flags are cleared and outside the lock.
        this.shimmerBinding.executePendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding is clean; the included binding's lock is taken after this
        // one is released.
        return this.shimmerBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 2 rather than the 1 used by bindings without an include. hasPendingBindings here only compares
            // against 0.
            this.mDirtyFlags = 2L;
        }
        // The included binding is marked before requestRebind runs.
        this.shimmerBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.shimmerBinding.setLifecycleOwner(lifecycleOwner);
    }
}
