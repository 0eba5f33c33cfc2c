/*
 * Binds a ConstraintLayout screen with a SwitchCompat, a Lottie animation, text and image views, a
 * Button and a FrameLayout holding an included shimmer layout. Its tables make mapBindings put the
 * include host in slot 1, the included binding in slot 2 and the listed ids in slots 3 to 11. The
 * constructor passes four of these to PermissionBinding, casts the rest, links the included
 * binding back to this one and marks everything dirty. executeBindings, hasPendingBindings,
 * invalidateAll and setLifecycleOwner each deal with this binding before the included one.
 */
package app.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenlatra.control.simplecontrol.controlcenter.R;

public final class PermissionScreenBinding extends PermissionBinding {

    /**
     * 12 slots; the view in slot 1 holds shimmer_native_large, whose binding goes to slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Id-to-slot map for slots 3 to 11, after the root, include host and include.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"shimmer_native_large"}, new int[]{2}, new int[]{R.layout.shimmer_native_large});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_permission, 3);
        sViewsWithIds.put(R.id.ivPermission, 4);
        sViewsWithIds.put(R.id.tv_des, 5);
        sViewsWithIds.put(R.id.fr_allow, 6);
        sViewsWithIds.put(R.id.tr_check, 7);
        sViewsWithIds.put(R.id.swPermission, 8);
        sViewsWithIds.put(R.id.animLoading, 9);
        sViewsWithIds.put(R.id.btn_continue, 10);
        sViewsWithIds.put(R.id.relay_ads, 11);
    }

    public PermissionScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 12 slots: root, include host, include and nine ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    // bindings holds the layout's views, indexed by their slot in sViewsWithIds
    private PermissionScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 10 becomes continueButton, slot 1 loadingFrame, slot 6 allowFrame and slot 2
        // shimmerBinding.
        super(bindingComponent, view, (Button) bindings[10], (FrameLayout) bindings[1], (FrameLayout) bindings[6], (NativeAdMediaShimmerVariantBaseBinding) bindings[2]);
        // All bits stay set only until invalidateAll at the end replaces them with 2.
        this.mDirtyFlags = -1L;
        // Views without fields of their own are still type-checked
        LottieAnimationView loadingAnimation = (LottieAnimationView) bindings[9];
        ImageView permissionImage = (ImageView) bindings[4];
        RelativeLayout adsLayout = (RelativeLayout) bindings[11];
        SwitchCompat permissionSwitch = (SwitchCompat) bindings[8];
        LinearLayout checkLayout = (LinearLayout) bindings[7];
        TextView descriptionView = (TextView) bindings[5];
        TextView permissionView = (TextView) bindings[3];

        // loadingFrame is the include host from slot 1.
        this.loadingFrame.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.shimmerBinding != null) {
            // The included binding then hands its rebind requests to this binding.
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
        // Runs once this binding's flags are zero and its lock is free.
        this.shimmerBinding.executePendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Only reached when this binding has nothing pending itself.
        return this.shimmerBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 2, not the 1 of bindings without an include. Only zero versus non-zero is read by
            // hasPendingBindings.
            this.mDirtyFlags = 2L;
        }
        // The included binding is marked before requestRebind runs.
        this.shimmerBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes with the same owner.
        this.shimmerBinding.setLifecycleOwner(lifecycleOwner);
    }
}
