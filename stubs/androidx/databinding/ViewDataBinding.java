// Stand-in for the data-binding runtime's ViewDataBinding (androidx.databinding:databinding-runtime is not served
// here). It keeps what the project's hand-written bindings call, under the library's names.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    /** The binding whose layout includes this one; it runs the rebinds. */
    public ViewDataBinding mContainingBinding;
    private final View root;
    private boolean rebindPending;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /** Which layouts are included, per slot of the view that holds them, and the slots their bindings take. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /** Records the layouts included in the view of slot index (tagged "binding_N", or the root for 0). */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /**
     * Finds the layout's views: slot 0 is the root (tag "layout/..."), a view tagged "binding_N" is slot N, a view
     * whose id is in viewsWithIds takes that slot, and the root of a layout included in a tagged view is bound
     * through the mappers.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : "";
        int index = -1;
        boolean tagged = false;
        if (isRoot && tagText.startsWith("layout")) {
            // The slot is fixed at 0 here; the library reads it from the digits after the root
            // tag's last underscore.
            index = 0;
            tagged = true;
        } else if (tagText.startsWith("binding_")) {
            index = Integer.parseInt(tagText.substring("binding_".length()));
            tagged = true;
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        int indexInIncludes = tagged && includes != null ? index : -1;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = includedIndex(includes, indexInIncludes, child.getTag());
            if (include >= 0) {
                bindings[includes.indexes[indexInIncludes][include]] = DataBindingUtil.bind(bindingComponent, child,
                        includes.layoutIds[indexInIncludes][include]);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static int includedIndex(IncludedLayouts includes, int indexInIncludes, Object tag) {
        // Gives the first match every time. The library resumes after the last match, so one
        // layout included twice fills two slots.
        if (indexInIncludes < 0 || includes.layouts[indexInIncludes] == null) {
            return -1;
        }
        String[] layouts = includes.layouts[indexInIncludes];
        for (int i = 0; i < layouts.length; i++) {
            if (("layout/" + layouts[i] + "_0").equals(tag)) {
                return i;
            }
        }
        return -1;
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    /** Runs the pending bindings now, on the calling thread. */
    public void executePendingBindings() {
        // Runs this binding's own work even when it is included; the library passes the call to
        // the containing binding.
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Queues a rebind on the main thread; an included binding leaves it to the binding that includes it. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (rebindPending) {
                return;
            }
            rebindPending = true;
        }
        // Posts even while the root is detached; the library waits until the root is attached to a
        // window.
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                rebindPending = false;
            }
            executePendingBindings();
        });
    }

    /**
     * Empty here; the library keeps the owner and holds rebinds until the owner is started.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    }
}
