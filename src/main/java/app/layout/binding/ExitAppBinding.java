/*
 * Binds the exit-app dialog layout. The constructor maps the inflated view tree into seven slots,
 * passes the container, the included shimmer binding and the cancel and exit text views to the
 * superclass, then schedules a first rebind. The included binding is linked back to this one, so
 * each of executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner handles this
 * binding's own state and then forwards to the include.
 */
package app.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenlatra.control.simplecontrol.controlcenter.R;

public final class ExitAppBinding extends DialogBinding {
  /**
   * Seven slots, one for each binding index from 0 to 6; slot 2 receives the included layout's
   * binding rather than a plain view.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);

  public static final SparseIntArray VIEW_IDS;

  /**
   * Starts with every bit set, so the binding reports pending work until executeBindings first
   * clears it.
   */
  public long dirtyFlags = -1L;

  static {
    // The native ad shimmer layout is included at binding index 2
    String[] includeNames = new String[] {"shimmer_native_language"};
    int[] includeIndexes = new int[] {2};
    int[] includeLayouts = new int[] {R.layout.shimmer_native_language};
    // The first argument places the include inside the view at index 1, the FrameLayout container.
    INCLUDES.setIncludes(1, includeNames, includeIndexes, includeLayouts);
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.tv_title, 3);
    VIEW_IDS.put(R.id.tv_question, 4);
    VIEW_IDS.put(R.id.tv_cancel, 5);
    VIEW_IDS.put(R.id.tv_exit_app, 6);
  }

  public ExitAppBinding(DataBindingComponent bindingComponent, View root) {
    // Index 0 is the root LinearLayout, and each id in VIEW_IDS lands at its mapped index; for
    // example, tv_cancel fills views[5].
    Object[] views = ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS);
    FrameLayout container = (FrameLayout)views[1];
    NativeAdMediaShimmerBaseBinding shimmerBinding = (NativeAdMediaShimmerBaseBinding)views[2];
    TextView cancelText = (TextView)views[5];
    TextView exitAppText = (TextView)views[6];
    TextView questionText = (TextView)views[4];
    TextView titleText = (TextView)views[3];
    super(bindingComponent, root, container, shimmerBinding, cancelText, exitAppText);
    this.container.setTag(null);
    ((LinearLayout)views[0]).setTag(null);
    if (this.shimmerBinding != null) {
      // With the containing binding set, a rebind request from the include is passed up to this
      // binding, whose executeBindings then runs the include's pending bindings.
      this.shimmerBinding.mContainingBinding = this;
    }

    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this){
      this.dirtyFlags = 0L;
    }
    this.shimmerBinding.executePendingBindings();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this){
      // The own flags are checked under the lock first; the include is asked only when they are
      // clear.
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }

    return this.shimmerBinding.hasPendingBindings();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this){
      // hasPendingBindings treats any nonzero value as pending.
      this.dirtyFlags = 2L;
    }

    this.shimmerBinding.invalidateAll();
    this.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    // Forwards the owner so the include observes with the same lifecycle as this binding.
    this.shimmerBinding.setLifecycleOwner(owner);
  }
}
