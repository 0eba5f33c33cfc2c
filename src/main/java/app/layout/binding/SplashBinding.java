/*
 * Binds a ConstraintLayout layout holding a Guideline, an AppCompatImageView and three TextViews,
 * none of which gets a field. mapBindings puts the root in slot 0 and the five mapped ids in slots
 * 1 to 5, and the constructor casts each one to check its type. invalidateAll sets mDirtyFlags to
 * 1 and requests a rebind; executeBindings sets no view values and clears the flag.
 */
package app.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.fenlatra.control.simplecontrol.controlcenter.R;

public final class SplashBinding extends SplashBaseBinding {

    /**
     * Five id-to-slot entries; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_horizontal_50, 1);
        sViewsWithIds.put(R.id.img_splash, 2);
        sViewsWithIds.put(R.id.text1, 3);
        // This id is read from com.appsflyer.R, while the other four come from the app's imported
        // R.
        sViewsWithIds.put(com.appsflyer.R.id.text2, 4);
        sViewsWithIds.put(R.id.txtAds, 5);
    }

    public SplashBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 6 slots: root plus five ids, no includes.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    // bindings holds the layout's views, indexed by their slot in sViewsWithIds
    private SplashBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        // Replaced with 1 when invalidateAll runs at the end of the constructor.
        this.mDirtyFlags = -1L;
        // Views without fields of their own are still type-checked
        Guideline horizontalGuideline = (Guideline) bindings[1];
        AppCompatImageView splashImage = (AppCompatImageView) bindings[2];
        TextView firstText = (TextView) bindings[3];
        TextView secondText = (TextView) bindings[4];
        TextView adsText = (TextView) bindings[5];

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Puts this binding on the root for DataBindingUtil.getBinding.
        view.setTag(R.id.dataBinding, this);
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
        // Runs after the lock is released.
        requestRebind();
    }
}
