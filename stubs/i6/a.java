// Stand-in for the QuadFlask colour picker's result listener (not served here), under the shortened name the app
// calls: told the picked colour when the dialog's OK button is pressed.
package i6;

import android.content.DialogInterface;

public interface a {
    void a(DialogInterface dialog, int color);
}
