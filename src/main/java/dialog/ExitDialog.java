/*
 * Shows a confirmation dialog with no title, built from a data-bound layout. Cancel only dismisses
 * it. Exit dismisses it and then finishes this activity together with the activities below it in
 * the task that share its affinity.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.fenlatra.control.simplecontrol.controlcenter.R;

import app.layout.binding.DialogBinding;

/**
 * Asks before leaving the app: cancel stays, exit closes every screen of the app.
 */
public final class ExitDialog extends Dialog {
    public ExitDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_exit_app, null, false);
        setContentView(binding.getRoot());
        // No ad is loaded into this dialog, so its frame and shimmer are dropped.
        binding.container.removeAllViews();
        binding.cancelText.setOnClickListener(v -> dismiss());
        // The dialog window is closed while its activity is still alive, before finishAffinity
        // tears the activity down.
        binding.exitAppText.setOnClickListener(v -> {
            dismiss();
            activity.finishAffinity();
        });
    }
}
