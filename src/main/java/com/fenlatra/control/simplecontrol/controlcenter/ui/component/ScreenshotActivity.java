/*
 * Opens only to ask for screen-capture consent. onCreate launches the system capture prompt at
 * once, and onActivityResult hands a granted result to ServiceScreen through its static field
 * before starting that service. The activity finishes on every answer, so it never stays open
 * after the prompt closes.
 */
package com.fenlatra.control.simplecontrol.controlcenter.ui.component;

import android.app.Activity;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

import com.fenlatra.control.simplecontrol.controlcenter.service.ServiceScreen;

/**
 * Asks Android for the screen-capture consent. A grant is stored in ServiceScreen.projectionConsent and the
 * service is started again, going on with the command it was last given; a refusal stores nothing.
 */
public class ScreenshotActivity extends Activity {
    /**
     * Matched in onActivityResult, so the result of any other request is ignored.
     */
    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK) {
            // The field is set before startService, so the consent is already in place when the
            // service is started.
            ServiceScreen.projectionConsent = data;
            startService(new Intent(this, ServiceScreen.class));
        }
        // Runs for every outcome, a refusal included, so the activity ends once the prompt has
        // answered.
        finish();
    }
}
