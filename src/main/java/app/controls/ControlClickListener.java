/*
 * Forwards a click on a view to the wrapped control's clickListener. It passes the control itself
 * rather than the clicked view, so one handler can tell controls apart.
 */
package app.controls;

import android.view.View;

import com.fenlatra.control.simplecontrol.controlcenter.utils.custom.LayoutCustomControl;

public final class ControlClickListener implements View.OnClickListener {
    public final LayoutCustomControl control;

    public ControlClickListener(LayoutCustomControl control) {
        this.control = control;
    }


    @Override
    public void onClick(View view) {
        // clickListener must be set before the first click, or this field access throws
        // NullPointerException.
        control.clickListener.onViewClick(control);
    }
}
