/*
 * Abstract holder for a language row's radio button, round image and title text, which a concrete
 * subclass finds and passes in.
 */
package app.layout.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LanguageItemBaseBinding extends ViewDataBinding {

  public final RadioButton checkboxLanguage;

  public final CircleImageView imgLanguage;

  public final TextView titleLanguage;

  /**
   * Passing 0 as the local field count means this binding observes no fields.
   */
  public LanguageItemBaseBinding(Object bindingComponent, View root, RadioButton checkboxLanguage, CircleImageView imgLanguage, TextView titleLanguage) {
    super(bindingComponent, root, 0);
    this.checkboxLanguage = checkboxLanguage;
    this.imgLanguage = imgLanguage;
    this.titleLanguage = titleLanguage;
  }
}
