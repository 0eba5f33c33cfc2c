/*
 * Shows a dialog with no title holding a rating bar. Tapping rate now closes it and passes the
 * bar's current float rating to RateActionListener.onRate.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.fenlatra.control.simplecontrol.controlcenter.R;

import app.controlcenter.panel.RateActionListener;
import app.layout.binding.RatingBaseBinding;

/**
 * Asks for a star rating; "rate now" hands the rating to the listener.
 */
public final class RateDialog extends Dialog {
    public RateDialog(Context context, RateActionListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        RatingBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_rate_app, null, false);
        setContentView(binding.getRoot());
        // The rating is read at tap time, so it is the value the user set last; an untouched bar
        // gives its initial rating.
        binding.rateNowText.setOnClickListener(v -> {
            dismiss();
            listener.onRate(binding.ratingBar.getRating());
        });
    }
}
