/*
 * Binds a ConstraintLayout layout of three RadioButtons separated by four plain Views, with
 * tv_title, tv_des and tv_cancel TextViews and a Guideline. mapBindings uses only an id map,
 * filling slots 1 to 11. The constructor passes nine views to WallpaperChoiceBaseBinding and casts
 * the other three to check their types. invalidateAll sets mDirtyFlags to 1 and asks for a rebind;
 * executeBindings sets nothing and clears the flag.
 */
package app.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.applovin.sdk.R;

public final class WallpaperChoiceBinding extends WallpaperChoiceBaseBinding {

    /**
     * Eleven ids for slots 1 to 11; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // This id comes from the imported com.applovin.sdk.R; every other entry names the app's R
        // in full.
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(com.fenlatra.control.simplecontrol.controlcenter.R.id.tv_title, 2);
        sViewsWithIds.put(com.fenlatra.control.simplecontrol.controlcenter.R.id.tv_des, 3);
        sViewsWithIds.put(com.fenlatra.control.simplecontrol.controlcenter.R.id.view_1, 4);
        sViewsWithIds.put(com.fenlatra.control.simplecontrol.controlcenter.R.id.rb_wallpaper, 5);
        sViewsWithIds.put(com.fenlatra.control.simplecontrol.controlcenter.R.id.view_2, 6);
        sViewsWithIds.put(com.fenlatra.control.simplecontrol.controlcenter.R.id.rb_tran, 7);
        sViewsWithIds.put(com.fenlatra.control.simplecontrol.controlcenter.R.id.view_3, 8);
        sViewsWithIds.put(com.fenlatra.control.simplecontrol.controlcenter.R.id.rb_gallery, 9);
        sViewsWithIds.put(com.fenlatra.control.simplecontrol.controlcenter.R.id.view_4, 10);
        sViewsWithIds.put(com.fenlatra.control.simplecontrol.controlcenter.R.id.tv_cancel, 11);
    }

    public WallpaperChoiceBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 12 slots and no include table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, sViewsWithIds));
    }

    // bindings holds the layout's views, indexed by their slot in sViewsWithIds
    private WallpaperChoiceBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Radios come from slots 5, 7 and 9, dividers from 4, 6, 8 and 10, cancelText from 11 and
        // root from 0.
        super(bindingComponent, view, (RadioButton) bindings[5], (RadioButton) bindings[7], (RadioButton) bindings[9], (ConstraintLayout) bindings[0], (TextView) bindings[11], (View) bindings[4], (View) bindings[6], (View) bindings[8], (View) bindings[10]);
        // All bits stay set until invalidateAll below replaces them with 1.
        this.mDirtyFlags = -1L;
        // Views without fields of their own are still type-checked
        Guideline guideline = (Guideline) bindings[1];
        TextView descriptionView = (TextView) bindings[3];
        TextView titleView = (TextView) bindings[2];

        // root is the view from slot 0.
        this.root.setTag(null);
        // The tag key is the app's dataBinding id, so DataBindingUtil.getBinding on the root finds
        // this binding.
        view.setTag(com.fenlatra.control.simplecontrol.controlcenter.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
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
        // Requested after the flag is set and the lock released.
        requestRebind();
    }
}
