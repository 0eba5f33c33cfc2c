/*
 * Abstract holder for the rate-us rating bar and its rate-now text view, which a concrete subclass
 * finds and passes in; it observes no fields.
 */
package app.layout.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.willy.ratingbar.ScaleRatingBar;

public abstract class RatingBaseBinding extends ViewDataBinding {
  public final ScaleRatingBar ratingBar;

  public final TextView rateNowText;

  public RatingBaseBinding(Object bindingComponent, View root, ScaleRatingBar ratingBar, TextView rateNowText) {
    super(bindingComponent, root, 0);
    this.ratingBar = ratingBar;
    this.rateNowText = rateNowText;
  }
}
