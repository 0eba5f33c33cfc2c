/*
 * Acts on the rating from the rate dialog. It records that the user has rated, then opens the
 * store listing for high ratings and shows a thank-you toast for everything else, including when
 * no store app can open the link.
 */
package app.controlcenter.panel;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.fenlatra.control.simplecontrol.controlcenter.R;
import com.fenlatra.control.simplecontrol.controlcenter.ui.component.main.MainActivity;

/**
 * Acts on the rate dialog's rating: four stars or more open the app's store page, a lower rating
 * is thanked. Either way the rating is remembered.
 */
public final class RateActionListener {
    public final MainActivity activity;

    public RateActionListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onRate(float rating) {
        // Saved before any branch, so the dialog is marked as answered whatever the rating is.
        activity.preferences.edit().putBoolean("key_set_show_dialog_rate", true).apply();
        // A rating of exactly 4.0 opens the store; 3.5 falls through to the toast.
        if (rating >= 4) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName())));
                // Returns early so a user sent to the store does not see the toast as well.
                return;
            } catch (ActivityNotFoundException e) {
                // No store app: thanked like any other rating.
            }
        }
        // Reached for ratings below 4, and also when no app can open the store link.
        Toast.makeText(activity, R.string.rate_thanks, Toast.LENGTH_SHORT).show();
    }
}
