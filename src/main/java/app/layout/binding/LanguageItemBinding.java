/*
 * Binds one language row. The constructor maps the root and four id-tagged views into five slots,
 * passes the radio button, image and title to the base class, tags the root with itself and
 * requests a first rebind. No expressions are bound, so executeBindings only resets the dirty
 * flags, and hasPendingBindings reports them.
 */
package app.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.karumi.dexter.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LanguageItemBinding extends LanguageItemBaseBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  /**
   * Starts with every bit set, so the binding counts as pending until its first executeBindings.
   */
  public long dirtyFlags = -1L;

  static {
    VIEW_IDS.put(R.id.container, 1);
    VIEW_IDS.put(com.fenlatra.control.simplecontrol.controlcenter.R.id.img_language, 2);
    VIEW_IDS.put(com.fenlatra.control.simplecontrol.controlcenter.R.id.tv_title_language, 3);
    VIEW_IDS.put(com.fenlatra.control.simplecontrol.controlcenter.R.id.checkbox_language, 4);
  }

  public LanguageItemBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root ConstraintLayout at 0, then ids 1 to 4, so checkbox_language lands in
    // views[4].
    Object[] views = ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS);
    RadioButton checkboxLanguage = (RadioButton)views[4];
    ConstraintLayout container = (ConstraintLayout)views[1];
    CircleImageView imgLanguage = (CircleImageView)views[2];
    TextView titleLanguage = (TextView)views[3];
    super(bindingComponent, root, checkboxLanguage, imgLanguage, titleLanguage);
    ((ConstraintLayout)views[0]).setTag(null);
    // Tagging the root with this binding lets it be looked up again from the view.
    root.setTag(com.fenlatra.control.simplecontrol.controlcenter.R.id.dataBinding, this);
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
      // Any nonzero value makes hasPendingBindings return true until executeBindings resets it to
      // 0.
      this.dirtyFlags = 1L;
    }

    this.requestRebind();
  }
}
