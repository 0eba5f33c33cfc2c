// Stand-in for the data-binding adapters library's mapper: that library binds no layouts of its own.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.a;
import androidx.databinding.b_2;

import java.util.Collections;
import java.util.List;

public class DataBinderMapperImpl extends a {
    @Override
    public ViewDataBinding b(b_2 bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding c(b_2 bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public List<a> a() {
        return Collections.emptyList();
    }
}
