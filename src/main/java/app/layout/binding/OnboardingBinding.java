/*
 * Binds a ConstraintLayout screen with a ViewPager2, four AppCompatImageView indicators, the
 * tv_skip and tv_get_start TextViews, and a FrameLayout hosting an included shimmer layout. The
 * include tables put the included binding in slot 2 inside the frame in slot 1, and the id map
 * fills slots 3 to 11. The constructor wires the included binding back to this one. The
 * dirty-flag, rebind and lifecycle-owner methods handle this binding first and then the included
 * one.
 */
package app.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlatra.control.simplecontrol.controlcenter.R;

public final class OnboardingBinding extends ViewPagerBinding {

    /**
     * Sized to 12 slots; the view in slot 1 contains shimmer_native_language, whose binding fills
     * slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Ids for slots 3 to 11; view_1 to view_4 take slots 7 to 10.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"shimmer_native_language"}, new int[]{2}, new int[]{R.layout.shimmer_native_language});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager2, 3);
        sViewsWithIds.put(R.id.tv_skip, 4);
        sViewsWithIds.put(R.id.view_next, 5);
        sViewsWithIds.put(R.id.ll_circle, 6);
        sViewsWithIds.put(R.id.view_1, 7);
        sViewsWithIds.put(R.id.view_2, 8);
        sViewsWithIds.put(R.id.view_3, 9);
        sViewsWithIds.put(R.id.view_4, 10);
        sViewsWithIds.put(R.id.tv_get_start, 11);
    }

    public OnboardingBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    // bindings holds the layout's views, indexed by their slot in sViewsWithIds
    private OnboardingBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Maps slots to ViewPagerBinding's fields: 1 frame, 2 shimmerBinding, 11 getStartedText, 4
        // skipText, 7 to 10 indicator1 to indicator4, 3 pager.
        super(bindingComponent, view, (FrameLayout) bindings[1], (NativeAdMediaShimmerBaseBinding) bindings[2], (TextView) bindings[11], (TextView) bindings[4], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[10], (ViewPager2) bindings[3]);
        // Every bit is set for now; invalidateAll below overwrites this with 2.
        this.mDirtyFlags = -1L;
        // Views without fields of their own are still type-checked
        LinearLayout circleLayout = (LinearLayout) bindings[6];
        RelativeLayout nextLayout = (RelativeLayout) bindings[5];

        this.frame.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.shimmerBinding != null) {
            // Rebind requests from the included binding are then routed to this one.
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
        // Included work runs after this binding's flags are cleared and its lock released.
        this.shimmerBinding.executePendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Only consulted when this binding's own flags are zero.
        return this.shimmerBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings compares only against 0, so any non-zero value marks pending work.
            this.mDirtyFlags = 2L;
        }
        // Marks the included binding dirty before this binding's rebind is requested.
        this.shimmerBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
        this.shimmerBinding.setLifecycleOwner(lifecycleOwner);
    }
}
