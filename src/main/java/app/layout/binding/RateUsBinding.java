/*
 * Binds the rate-us layout. The constructor maps the root LinearLayout and three id-tagged views
 * into four slots, passes the rating bar and the rate-now text to the base class, tags the root
 * with itself and requests a first rebind. No expressions are bound, so executeBindings only
 * clears the dirty flags.
 */
package app.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlatra.control.simplecontrol.controlcenter.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class RateUsBinding extends RatingBaseBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    VIEW_IDS.put(R.id.iv_rate, 1);
    VIEW_IDS.put(R.id.simpleRatingBar, 2);
    VIEW_IDS.put(R.id.tv_rate_now, 3);
  }

  public RateUsBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root at 0, then iv_rate at 1, simpleRatingBar at 2 and tv_rate_now at 3.
    Object[] views = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS);
    AppCompatImageView rateImage = (AppCompatImageView)views[1];
    ScaleRatingBar ratingBar = (ScaleRatingBar)views[2];
    TextView rateNowText = (TextView)views[3];
    super(bindingComponent, root, ratingBar, rateNowText);
    ((LinearLayout)views[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets the flags nonzero and schedules the first executeBindings.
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

    this.requestRebind();
  }
}
