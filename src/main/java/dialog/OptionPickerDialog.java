/*
 * Wraps an AlertDialog whose single-choice list shows each SettingOption's label. The constructor
 * builds the dialog and show displays it. A tap closes it and passes the tapped option's value,
 * not its index, to the listener.
 */
package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import settings.SettingOption;

/**
 * Single-choice list of options with the current value checked; a tap hands the chosen value on.
 */
public final class OptionPickerDialog {
    public interface OnOptionSelectedListener {
        void onOptionSelected(int value);
    }

    private final AlertDialog dialog;

    public OptionPickerDialog(Context context, int selected, String title, List<SettingOption> options,
            OnOptionSelectedListener listener) {
        String[] labels = new String[options.size()];
        // Stays -1 when no option holds selected, which shows the list with nothing checked. With
        // duplicate values the last match wins: values 2, 5, 5 with selected 5 check index 2.
        int checked = -1;
        for (int i = 0; i < options.size(); i++) {
            labels[i] = options.get(i).label;
            if (options.get(i).value == selected) {
                checked = i;
            }
        }
        dialog = new AlertDialog.Builder(context).setTitle(title).setSingleChoiceItems(labels, checked, (d, which) -> {
            d.dismiss();
            listener.onOptionSelected(options.get(which).value);
        }).create();
    }

    public void show() {
        dialog.show();
    }
}
