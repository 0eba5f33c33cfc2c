/*
 * Shows a full-screen CustomControlsView as the activity's only content; its layout click handler
 * calls onBackPressed, so a tap on that layout closes the screen the same way the back key does.
 */
package com.fenlatra.control.simplecontrol.controlcenter.ui.component;

import android.os.Bundle;
import android.view.View;

import base.BaseActivity;

import app.controls.CustomControlsView;
import app.controls.ViewClickListener;

public class CustomControlsActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CustomControlsView customControlsView = new CustomControlsView(this);
        customControlsView.setLayoutClick(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                onBackPressed();
            }
        });
        setContentView(customControlsView);
    }
}
