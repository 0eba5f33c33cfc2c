/*
 * Binds a native ad placeholder layout without a media view, rooted in a ShimmerFrameLayout. The
 * constructor maps the root plus six id-tagged views into seven slots, passes only the root to the
 * base class, tags the root with itself and requests a first rebind. No expressions are bound, so
 * executeBindings only clears the dirty flags.
 */
package app.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlatra.control.simplecontrol.controlcenter.R;

public final class NativeAdShimmerBinding extends NativeAdShimmerBaseBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    // The call-to-action button takes index 2 here, ahead of the icon and the text views.
    VIEW_IDS.put(R.id.ad_unit_content, 1);
    VIEW_IDS.put(R.id.ad_call_to_action, 2);
    VIEW_IDS.put(R.id.ad_app_icon, 3);
    VIEW_IDS.put(R.id.ad_headline, 4);
    VIEW_IDS.put(R.id.ad_advertiser, 5);
    VIEW_IDS.put(R.id.ad_body, 6);
  }

  public NativeAdShimmerBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root at 0 and the six mapped ids at 1 to 6; for example, ad_body fills
    // views[6].
    Object[] views = ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS);
    TextView adAdvertiser = (TextView)views[5];
    ImageView adAppIcon = (ImageView)views[3];
    TextView adBody = (TextView)views[6];
    Button adCallToAction = (Button)views[2];
    TextView adHeadline = (TextView)views[4];
    RelativeLayout adUnitContent = (RelativeLayout)views[1];
    super(bindingComponent, root, (ShimmerFrameLayout)views[0]);
    // Clears the binding tag on the root shimmer view before the root is tagged with this binding.
    this.shimmerLayout.setTag(null);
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
      // Any nonzero value keeps hasPendingBindings true until executeBindings resets it to 0.
      this.dirtyFlags = 1L;
    }

    this.requestRebind();
  }
}
