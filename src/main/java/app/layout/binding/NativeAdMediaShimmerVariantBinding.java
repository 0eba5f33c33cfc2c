/*
 * Binds a native ad placeholder layout with a media view under a ShimmerFrameLayout root, with the
 * media view placed after the text views in index order. The constructor maps the root plus seven
 * id-tagged views into eight slots, passes only the root to the base class, tags the root with
 * itself and requests a first rebind. No expressions are bound, so executeBindings just resets the
 * dirty flags.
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
import com.google.android.gms.ads.nativead.MediaView;
import com.fenlatra.control.simplecontrol.controlcenter.R;

public final class NativeAdMediaShimmerVariantBinding extends NativeAdMediaShimmerVariantBaseBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    // Indexes follow this table, not the ids: ad_app_icon is 2, and ad_media is 6, so views[6] is
    // cast to MediaView.
    VIEW_IDS.put(R.id.ad_unit_content, 1);
    VIEW_IDS.put(R.id.ad_app_icon, 2);
    VIEW_IDS.put(R.id.ad_headline, 3);
    VIEW_IDS.put(R.id.ad_advertiser, 4);
    VIEW_IDS.put(R.id.ad_body, 5);
    VIEW_IDS.put(R.id.ad_media, 6);
    VIEW_IDS.put(R.id.ad_call_to_action, 7);
  }

  public NativeAdMediaShimmerVariantBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots: the root ShimmerFrameLayout at 0 and the seven mapped ids at 1 to 7.
    Object[] views = ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS);
    TextView adAdvertiser = (TextView)views[4];
    ImageView adAppIcon = (ImageView)views[2];
    TextView adBody = (TextView)views[5];
    Button adCallToAction = (Button)views[7];
    TextView adHeadline = (TextView)views[3];
    MediaView adMedia = (MediaView)views[6];
    RelativeLayout adUnitContent = (RelativeLayout)views[1];
    super(bindingComponent, root, (ShimmerFrameLayout)views[0]);
    // Clears the binding tag on the root view, which is then tagged with this binding.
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
      // The flag is written under the lock shared with executeBindings and hasPendingBindings.
      this.dirtyFlags = 1L;
    }

    // Schedules a later executeBindings; the flag above stays nonzero until it runs.
    this.requestRebind();
  }
}
