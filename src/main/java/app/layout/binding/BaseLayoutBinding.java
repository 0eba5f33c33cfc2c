package app.layout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds no view fields and passes 0, having no included binding.
 */
public abstract class BaseLayoutBinding extends ViewDataBinding {
    public BaseLayoutBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
