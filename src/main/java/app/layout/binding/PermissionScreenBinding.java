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

    public static final ViewDataBinding.c_2 sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        // 12 entries for the 12 slots. shimmer_native_large is included at slot 2.
        ViewDataBinding.c_2 includedLayouts = new ViewDataBinding.c_2(12);
        sIncludes = includedLayouts;
        includedLayouts.a(new int[]{2}, new int[]{R.layout.shimmer_native_large}, new String[]{"shimmer_native_large"});
        // Slot 1 (loadingFrame) and slot 2 (the include) carry no id entry.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_permission, 3);
        sparseIntArray.put(R.id.ivPermission, 4);
        sparseIntArray.put(R.id.tv_des, 5);
        sparseIntArray.put(R.id.fr_allow, 6);
        sparseIntArray.put(R.id.tr_check, 7);
        sparseIntArray.put(R.id.swPermission, 8);
        sparseIntArray.put(R.id.animLoading, 9);
        sparseIntArray.put(R.id.btn_continue, 10);
        sparseIntArray.put(R.id.relay_ads, 11);
    }

    public PermissionScreenBinding(androidx.databinding.b_2 bindingComponent, View view) {
        // 12 slots: root 0, loadingFrame 1, include 2, and the nine ids at 3 to 11.
        this(bindingComponent, view, ViewDataBinding.r0(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    // bindings holds the layout's views, indexed by their slot in sViewsWithIds
    private PermissionScreenBinding(androidx.databinding.b_2 bindingComponent, View view, Object[] bindings) {
        // continueButton is slot 10, loadingFrame 1, allowFrame 6 (fr_allow), and shimmerBinding
        // 2.
        super(bindingComponent, view, (Button) bindings[10], (FrameLayout) bindings[1], (FrameLayout) bindings[6], (NativeAdMediaShimmerVariantBaseBinding) bindings[2]);
        // All bits stay set only until p0 at the end replaces them with 2.
        this.mDirtyFlags = -1L;
        // Views without fields of their own are still type-checked
        LottieAnimationView loadingAnimation = (LottieAnimationView) bindings[9];
        ImageView permissionImage = (ImageView) bindings[4];
        RelativeLayout adsLayout = (RelativeLayout) bindings[11];
        SwitchCompat permissionSwitch = (SwitchCompat) bindings[8];
        LinearLayout checkLayout = (LinearLayout) bindings[7];
        TextView descriptionView = (TextView) bindings[5];
        TextView permissionView = (TextView) bindings[3];

        this.loadingFrame.setTag(null);
        // The root, slot 0, must be a ConstraintLayout.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        ViewDataBinding viewDataBinding = this.shimmerBinding;
        if (viewDataBinding != null) {
            viewDataBinding.s = this;
        }
        view.setTag(R.id.dataBinding, this);
        p0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void l0() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs once this binding's own lock is released.
        this.shimmerBinding.m0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean o0() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding decides only when this binding's flags are already zero.
        return this.shimmerBinding.o0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void p0() {
        synchronized (this) {
            // 2, not the 1 of bindings without an include. Only zero versus non-zero is read by
            // o0.
            this.mDirtyFlags = 2L;
        }
        // The included binding is marked before s0 runs.
        this.shimmerBinding.p0();
        s0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void t0(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.t0(lifecycleOwner);
        // The same owner reaches the included binding after this one.
        this.shimmerBinding.t0(lifecycleOwner);
    }
}
