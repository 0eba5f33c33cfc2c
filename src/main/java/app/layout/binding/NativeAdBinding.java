/*
 * Binds a layout whose ShimmerFrameLayout root wraps native-ad views, among them a Google Mobile
 * Ads MediaView, and exposes only that root. mapBindings places the content layout, icon,
 * headline, advertiser, body, media view and call-to-action button in slots 1 to 7, and the
 * constructor casts each one. Nothing is bound to them, so mDirtyFlags only moves between 1 after
 * invalidateAll and 0 after executeBindings.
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

public final class NativeAdBinding extends ShimmerNativeBinding {

    /**
     * Slot 0 is the root, so the seven ad view ids take slots 1 to 7.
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

    public NativeAdBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 8 slots for the root and the seven ids; null means there are no included layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    // bindings holds the layout's views, indexed by their slot in sViewsWithIds
    private NativeAdBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The root from slot 0 is handed to the superclass as the shimmer layout.
        super(bindingComponent, view, (ShimmerFrameLayout) bindings[0]);
        // All bits stay set only until invalidateAll at the end of the constructor replaces the value with 1.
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
        // Registers this binding on the root view so DataBindingUtil.getBinding can return it.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Zero means nothing pending. hasPendingBindings reports false until invalidateAll runs again.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules a later executePendingBindings pass rather than running executeBindings here.
        requestRebind();
    }
}
