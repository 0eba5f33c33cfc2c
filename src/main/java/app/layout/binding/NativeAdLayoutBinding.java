/*
 * Binds a layout with a ShimmerFrameLayout root around native-ad views, including a Google Mobile
 * Ads MediaView, and hands that root to its superclass. The seven ad_* ids map to slots 1 to 7,
 * and the constructor only casts those views to check their types. With nothing to set on them,
 * invalidateAll sets mDirtyFlags to 1 and requests a rebind, and executeBindings resets it to 0.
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

public final class NativeAdLayoutBinding extends NativeAdShimmerBaseBinding {

    /**
     * Id-to-slot map for the seven ad views; slot 0 is left for the root.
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

    public NativeAdLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Array of 8: the root plus the seven mapped ids, with no include table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    // bindings holds the layout's views, indexed by their slot in sViewsWithIds
    private NativeAdLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Throws ClassCastException if the root in slot 0 is not a ShimmerFrameLayout.
        super(bindingComponent, view, (ShimmerFrameLayout) bindings[0]);
        // All bits set, replaced with 1 by invalidateAll at the end of this constructor.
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
        // Stores this binding on the root under R.id.dataBinding, where DataBindingUtil.getBinding
        // looks it up.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Zero keeps hasPendingBindings false until invalidateAll marks the binding again.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the 1 that the constructor leaves, counts as pending.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
