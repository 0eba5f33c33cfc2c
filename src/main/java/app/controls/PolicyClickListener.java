/*
 * Forwards a tap to the policy view's listener as a dismissal, exactly as the cancel listener
 * does; the listener must be a PolicyDismissListener.
 */
package app.controls;

import android.view.View;

import com.fenlatra.control.simplecontrol.controlcenter.ui.component.PolicyActivity;
import com.fenlatra.control.simplecontrol.controlcenter.utils.custom.ViewPolicy;

public final class PolicyClickListener implements View.OnClickListener {
    public final ViewPolicy policy;

    public PolicyClickListener(ViewPolicy policy) {
        this.policy = policy;
    }

    @Override
    public void onClick(View view) {
        ((PolicyActivity.PolicyDismissListener) policy.listener).onPolicyDismissed();
    }
}
