/*
 * Handles the accept tap on the policy view. Nothing happens until its checkbox is ticked. After
 * that it records the display size, sets the apply_policy flag, returns RESULT_OK and closes the
 * activity.
 */
package app.controls;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;

import com.fenlatra.control.simplecontrol.controlcenter.ui.component.PolicyActivity;
import com.fenlatra.control.simplecontrol.controlcenter.utils.custom.ViewPolicy;

import util.AppRepository;

public final class PolicyAcceptClickListener implements View.OnClickListener {
    public final ViewPolicy policy;

    public PolicyAcceptClickListener(ViewPolicy policy) {
        this.policy = policy;
    }

    @Override
    public void onClick(View view) {
        if (policy.checkBox.isChecked()) {
            // The view's listener must be a PolicyDismissListener; its activity field supplies the
            // context for every step below.
            final PolicyActivity.PolicyDismissListener listener = (PolicyActivity.PolicyDismissListener) policy.listener;

            PolicyActivity activity = listener.activity;
            // getRealSize reports the full display, including the areas taken by system bars. The
            // size is stored with 0 as a third value.
            final Point point = new Point();
            ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(point);
            AppRepository.saveScreenSize(new int[]{point.x, point.y, 0}, activity);
            final SharedPreferences pref = activity.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE);
            pref.edit().putBoolean("apply_policy", true).apply();
            // Tells the caller the policy was accepted.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
