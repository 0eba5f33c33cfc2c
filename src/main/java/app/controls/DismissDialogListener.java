/*
 * Cancel handler for the color dialog. It changes nothing, and the dialog closes through
 * AlertDialog's own button handling.
 */
package app.controls;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {

        int defaultValue = ColorPickerRow.defaultValue;
    }
}
