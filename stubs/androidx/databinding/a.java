// Stand-in for the data-binding runtime's DataBinderMapper, under the shortened names the project's mapper
// overrides: b = getDataBinder(component, view, layoutId), c = the same for several roots, a = collectDependencies.
package androidx.databinding;

import android.view.View;

import java.util.List;

public abstract class a {
    public abstract ViewDataBinding b(b_2 bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding c(b_2 bindingComponent, View[] views, int layoutId);

    public abstract List<a> a();
}
