/*
 * A single-method callback that receives a view when a click is reported.
 */
package app.controls;

import android.view.View;

public interface ViewClickListener {
    void onViewClick(View view);

}
