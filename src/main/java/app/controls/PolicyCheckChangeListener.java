/*
 * Recolours the policy view's accept text to follow its checkbox, using one colour when checked
 * and another when unchecked. The text therefore tracks whether the accept tap will act.
 */
package app.controls;

import android.graphics.Color;
import android.widget.CompoundButton;

import com.fenlatra.control.simplecontrol.controlcenter.utils.custom.ViewPolicy;

public final class PolicyCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ViewPolicy policy;

    @Override
    public final void onCheckedChanged(CompoundButton v, boolean isChecked) {
        policy.acceptText.setTextColor(Color.parseColor(isChecked ? "#158FE1" : "#60555555"));
    }

    public PolicyCheckChangeListener(ViewPolicy policy) {
        this.policy = policy;
    }
}
