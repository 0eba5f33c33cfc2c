/*
 * Binds the guide item layout. The constructor maps the root and three id-tagged views into four
 * slots, passes the image and both text views to the base class, tags the root with itself and
 * requests a first rebind. No expressions are bound, so executeBindings only clears the dirty
 * flags.
 */
package app.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlatra.control.simplecontrol.controlcenter.R;

public final class GuideItemBinding extends GuideItemBaseBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  /**
   * Every bit is set at first, so hasPendingBindings returns true until executeBindings runs.
   */
  public long dirtyFlags = -1L;

  static {
    VIEW_IDS.put(R.id.img_guide, 1);
    VIEW_IDS.put(R.id.tv_title, 2);
    VIEW_IDS.put(R.id.tv_des, 3);
  }

  public GuideItemBinding(DataBindingComponent bindingComponent, View root) {
    // There are no includes, so null is passed; index 0 is the root ConstraintLayout, and tv_des,
    // for example, fills views[3].
    Object[] views = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS);
    ImageView guideImage = (ImageView)views[1];
    TextView descText = (TextView)views[3];
    TextView titleText = (TextView)views[2];
    super(bindingComponent, root, guideImage, descText, titleText);
    ((ConstraintLayout)views[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this){
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this){
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }

    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this){
      this.dirtyFlags = 1L;
    }

    // Schedules a later executeBindings rather than running it at once.
    this.requestRebind();
  }
}
