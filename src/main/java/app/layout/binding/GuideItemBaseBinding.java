/*
 * Abstract holder for a guide item's image, description and title views, which a concrete subclass
 * finds in the inflated layout and passes in through the constructor.
 */
package app.layout.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GuideItemBaseBinding extends ViewDataBinding {

  public final ImageView guideImage;

  public final TextView descText;

  public final TextView titleText;

  public GuideItemBaseBinding(Object bindingComponent, View root, ImageView guideImage, TextView descText, TextView titleText) {
    super(bindingComponent, root, 0);
    this.guideImage = guideImage;
    this.descText = descText;
    this.titleText = titleText;
  }
}
