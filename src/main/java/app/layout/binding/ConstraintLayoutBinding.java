/*
 * Binds a layout whose only mapped view is its ConstraintLayout root, and sets no view values. The
 * constructor maps that one view, clears its tag, registers this binding on the root and calls
 * invalidateAll, which marks the binding dirty and asks for a rebind. executeBindings then just
 * clears mDirtyFlags, and hasPendingBindings reports whether it is non-zero, both under the
 * binding's own monitor.
 */
package app.layout.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenlatra.control.simplecontrol.controlcenter.R;

public final class ConstraintLayoutBinding extends BaseLayoutBinding {

    public long mDirtyFlags;

    public ConstraintLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // A size of 1 with no include table and no id map leaves only the root, in slot 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    // bindings holds the layout's views; slot 0 is the root
    private ConstraintLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        // All bits stay set only until invalidateAll below replaces them with 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);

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
        requestRebind();
    }
}
