/*
 * Binds a ShimmerFrameLayout-rooted layout of native-ad views, with a Google Mobile Ads MediaView
 * among them, through ShimmerFrameBinding, which keeps the root as shimmerLayout. mapBindings puts
 * the seven ad_* ids in slots 1 to 7, and the constructor casts them without keeping them.
 * invalidateAll raises mDirtyFlags to 1 and requests a rebind; executeBindings sets no view values
 * and drops it back to 0.
 */
package app.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.fenlatra.control.simplecontrol.controlcenter.R;

public final class NativeAdSimpleBinding extends ShimmerFrameBinding {

    /**
     * Gives the seven ad view ids slots 1 to 7 of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_unit_content, 1);
        sViewsWithIds.put(R.id.ad_app_icon, 2);
        sViewsWithIds.put(R.id.ad_headline, 3);
        sViewsWithIds.put(R.id.ad_advertiser, 4);
        sViewsWithIds.put(R.id.ad_body, 5);
        sViewsWithIds.put(R.id.ad_media, 6);
        sViewsWithIds.put(R.id.ad_call_to_action, 7);
    }

    public NativeAdSimpleBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 8 slots, no included layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    // bindings holds the layout's views, indexed by their slot in sViewsWithIds
    private NativeAdSimpleBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // ShimmerFrameBinding stores slot 0, the root, as shimmerLayout, so the setTag(null) below
        // acts on the root.
        super(bindingComponent, view, (ShimmerFrameLayout) bindings[0]);
        // Every bit stays set only until invalidateAll below overwrites the value with 1.
        this.mDirtyFlags = -1L;
        // Views without fields of their own are still type-checked
        TextView advertiserView = (TextView) bindings[4];
        ImageView iconView = (ImageView) bindings[2];
        TextView bodyView = (TextView) bindings[5];
        Button callToActionButton = (Button) bindings[7];
        TextView headlineView = (TextView) bindings[3];
        MediaView mediaView = (MediaView) bindings[6];
        RelativeLayout contentLayout = (RelativeLayout) bindings[1];

        this.shimmerLayout.setTag(null);
        // Makes DataBindingUtil.getBinding on the root return this binding.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Once zero, hasPendingBindings reports nothing pending until invalidateAll is called again.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings and invalidateAll write under.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called after the flag is set and the lock released.
        requestRebind();
    }
}
