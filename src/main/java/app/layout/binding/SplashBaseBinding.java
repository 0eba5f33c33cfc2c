package app.layout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * No view fields. Passes 0 because there is no included binding.
 */
public abstract class SplashBaseBinding extends ViewDataBinding {
    public SplashBaseBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
