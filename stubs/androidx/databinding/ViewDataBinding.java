// Stand-in for the data-binding runtime's ViewDataBinding (androidx.databinding:databinding-runtime is not served
// here). It keeps what the project's hand-written bindings call, under the library's names and under the shortened
// ones some bindings use (r0 = mapBindings, l0 = executeBindings, o0 = hasPendingBindings, p0 = invalidateAll,
// s0 = requestRebind, t0 = setLifecycleOwner, m0 = executePendingBindings, s = the containing binding,
// c_2 = IncludedLayouts). Each binding overrides one name of each pair; the other name forwards to it.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    /** The binding whose layout includes this one; it runs the rebinds. */
    public ViewDataBinding s;
    private final View root;
    private boolean rebindPending;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /** Which layouts are included, at which slots. */
    public static class IncludedLayouts {
        final int[][] indexes;
        final int[][] layoutIds;
        final String[][] layouts;

        public IncludedLayouts(int bindingCount) {
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
            layouts = new String[bindingCount][];
        }

        /** Records the includes of the layout; the bindings leave out the parent's slot, so they count for any parent. */
        public void a(int[] indexes, int[] layoutIds, String[] layouts) {
            this.indexes[0] = indexes;
            this.layoutIds[0] = layoutIds;
            this.layouts[0] = layouts;
        }
    }

    public static class c_2 extends IncludedLayouts {
        public c_2(int bindingCount) {
            super(bindingCount);
        }
    }

    /**
     * Finds the layout's views: slot 0 is the root (tag "layout/..."), a view tagged "binding_N" is slot N, a view
     * whose id is in viewsWithIds takes that slot, and an included layout's root is bound through the mappers.
     */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    public static Object[] r0(b_2 bindingComponent, View root, int numBindings, IncludedLayouts includes,
            SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : "";
        int index = -1;
        if (isRoot && tagText.startsWith("layout")) {
            index = 0;
        } else if (tagText.startsWith("binding_")) {
            index = Integer.parseInt(tagText.substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = includedIndex(includes, child.getTag());
            if (include >= 0) {
                bindings[includes.indexes[0][include]] =
                        DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[0][include]);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static int includedIndex(IncludedLayouts includes, Object tag) {
        if (includes == null || includes.layouts[0] == null) {
            return -1;
        }
        for (int i = 0; i < includes.layouts[0].length; i++) {
            if (("layout/" + includes.layouts[0][i] + "_0").equals(tag)) {
                return i;
            }
        }
        return -1;
    }

    protected void executeBindings() {
        l0();
    }

    public void l0() {
        executeBindings();
    }

    public boolean hasPendingBindings() {
        return o0();
    }

    public boolean o0() {
        return hasPendingBindings();
    }

    public void invalidateAll() {
        p0();
    }

    public void p0() {
        invalidateAll();
    }

    /** Runs the pending bindings now, on the calling thread. */
    public void m0() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Queues a rebind on the main thread; an included binding leaves it to the binding that includes it. */
    protected void requestRebind() {
        if (s != null) {
            s.requestRebind();
            return;
        }
        synchronized (this) {
            if (rebindPending) {
                return;
            }
            rebindPending = true;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                rebindPending = false;
            }
            m0();
        });
    }

    public void s0() {
        requestRebind();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    }

    public void t0(LifecycleOwner lifecycleOwner) {
        setLifecycleOwner(lifecycleOwner);
    }
}
