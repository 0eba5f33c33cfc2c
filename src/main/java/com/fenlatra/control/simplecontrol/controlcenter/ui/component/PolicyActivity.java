/*
 * Shows the policy screen edge to edge under white system bars with dark icons, lets the user open
 * the policy page in a browser, and fades in a consent box over the layout when OK is tapped. The
 * box fades out and becomes GONE through PolicyDismissListener, which lets the OK button show it
 * again.
 */
package com.fenlatra.control.simplecontrol.controlcenter.ui.component;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.fenlatra.control.simplecontrol.controlcenter.R;
import com.fenlatra.control.simplecontrol.controlcenter.utils.custom.ViewPolicy;

import base.BaseActivity;

/**
 * Consent screen. The caller gets RESULT_OK only from accepting in the consent box; otherwise it
 * gets the RESULT_CANCELED set at the end of onCreate.
 */
public class PolicyActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;
    public ViewPolicy policyView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // The bar colors set below only take effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added
        // and FLAG_TRANSLUCENT_STATUS cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // These layout flags let the content extend behind the status and navigation bars.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // Light bar flags exist only from M for the status bar and from O for the navigation bar;
        // they switch bar icons to dark so they stay visible on white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            uiOptions |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            uiOptions |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        window.getDecorView().setSystemUiVisibility(uiOptions);
        window.setNavigationBarColor(Color.WHITE);
        window.setStatusBarColor(Color.WHITE);

        setContentView(R.layout.activity_policy);

        findViewById(R.id.tv_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPolicy(view);
            }
        });

        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK opens the consent box; only accepting there stores apply_policy and returns
                // RESULT_OK.
                PolicyActivity.this.onClick(view);
            }
        });

        policyView = findViewById(R.id.dialog_policy);
        // The box starts transparent; onClick fades it to opaque when it is shown.
        policyView.setAlpha(0);
        policyView.setPolicyResult(new PolicyDismissListener());
        setResult(RESULT_CANCELED);
    }

    /**
     * Acts only while the box is GONE, so taps while it is visible do nothing; the checkbox is
     * cleared each time, so consent must be ticked again.
     */
    public void onClick(View view) {
        if (policyView.getVisibility() == View.GONE) {
            policyView.checkBox.setChecked(false);
            policyView.setVisibility(View.VISIBLE);
            policyView.animate().alpha(1).setDuration(300).withEndAction(null).start();
        }
    }

    /**
     * Opens the policy page in a browser; when no app can handle the view intent, a toast says no
     * browser was found.
     */
    public void openPolicy(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://privacy-policy.example/policy"
                    .replace("HTTPS", "https")));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getString(R.string.no_browser), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called by ViewPolicy when the box is dismissed; it fades the box out over 300 ms and then
     * sets it GONE, which onClick requires before showing it again.
     */
    public final class PolicyDismissListener implements ViewPolicy.DismissListener {
        public final PolicyActivity activity = PolicyActivity.this;

        @Override
        public void onPolicyDismissed() {
            policyView.animate().alpha(0).setDuration(300).withEndAction(new Runnable() {
                @Override
                public void run() {
                    policyView.setVisibility(View.GONE);
                }
            }).start();
        }
    }
}
