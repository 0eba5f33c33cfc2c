// Stand-in for the mapper that the data-binding compiler generates in the app: it asks the app's own mapper and
// every mapper that one depends on, in turn.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends a {
    private final List<a> mappers = new ArrayList<>();

    public DataBinderMapperImpl() {
        add(new com.fenlatra.control.simplecontrol.controlcenter.DataBinderMapperImpl());
    }

    private void add(a mapper) {
        mappers.add(mapper);
        for (a dependency : mapper.a()) {
            add(dependency);
        }
    }

    @Override
    public ViewDataBinding b(b_2 bindingComponent, View view, int layoutId) {
        for (a mapper : mappers) {
            ViewDataBinding binding = mapper.b(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding c(b_2 bindingComponent, View[] views, int layoutId) {
        for (a mapper : mappers) {
            ViewDataBinding binding = mapper.c(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public List<a> a() {
        return mappers;
    }
}
