/*
 * A click listener that consumes taps and does nothing.
 */
package app.controls;

import android.view.View;

public final class PolicyNoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // Clicks are ignored.
    }
}
