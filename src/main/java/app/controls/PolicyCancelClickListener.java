/*
 * Forwards a cancel tap to the policy view's listener. That listener must be a
 * PolicyActivity.PolicyDismissListener, or the cast throws ClassCastException.
 */
package app.controls;

import android.view.View;

import com.fenlatra.control.simplecontrol.controlcenter.ui.component.PolicyActivity;
import com.fenlatra.control.simplecontrol.controlcenter.utils.custom.ViewPolicy;

public final class PolicyCancelClickListener implements View.OnClickListener {
    public final ViewPolicy policy;

    public PolicyCancelClickListener(ViewPolicy policy) {
        this.policy = policy;
    }

    @Override
    public void onClick(View view) {
        ((PolicyActivity.PolicyDismissListener) policy.listener).onPolicyDismissed();
    }
}
