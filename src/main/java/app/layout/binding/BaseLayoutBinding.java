/*
 * Abstract binding base with no view fields of its own; it passes 0 to ViewDataBinding as the
 * observed local field count.
 */
package app.layout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {
    public BaseLayoutBinding(Object bindingComponent, View view) {
        super(bindingComponent, view, 0);
    }
}
