/*
 * Opens the function screen for the chosen item once the interstitial in front of it has closed or
 * been skipped.
 */
package app.controlcenter.panel;

import android.content.Intent;

import com.fenlatra.control.simplecontrol.controlcenter.ui.component.main.MainActivity;
import com.fenlatra.control.simplecontrol.controlcenter.ui.function.FunctionActivity;

/**
 * What follows the interstitial, shown or skipped: the function screen for the chosen item.
 */
public final class FunctionAdCallback implements ads.AdCallback {
    public final MainActivity activity;
    public final int position;

    public FunctionAdCallback(MainActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public void onNextAction() {
        Intent intent = new Intent(activity, FunctionActivity.class);
        // The item's position goes to FunctionActivity under "KEY_POSITION".
        intent.putExtra("KEY_POSITION", position);
        // Started through MainActivity's result launcher, so MainActivity gets the function
        // screen's result.
        activity.functionLauncher.launch(intent);
    }
}
