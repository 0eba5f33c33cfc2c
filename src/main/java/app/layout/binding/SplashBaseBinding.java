/*
 * Abstract binding with no view fields; ViewDataBinding gets 0 observed local fields.
 */
package app.layout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SplashBaseBinding extends ViewDataBinding {
    public SplashBaseBinding(Object bindingComponent, View view) {
        super(bindingComponent, view, 0);
    }
}
