/*
 * Builds a full-screen page in code: a black root holding a bounce-scrolling FunctionView above an
 * ad frame anchored to the bottom. The toolbar title comes from the KEY_POSITION intent extra. A
 * native ad is loaded into the frame only when the remote config flag allows it, and otherwise the
 * frame is emptied. Each time the page resumes or pauses, ServiceControl is started with a
 * different data_id_notification value (18 or 19).
 */
package com.fenlatra.control.simplecontrol.controlcenter.ui.function;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlatra.control.simplecontrol.controlcenter.R;
import com.fenlatra.control.simplecontrol.controlcenter.service.ServiceControl;

import adloader.NativeAdLoader;
import base.BaseActivity;
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator;
import me.everything.android.ui.overscroll.adapters.ScrollViewOverScrollDecorAdapter;
import ads.AdAvailability;
import screens.FunctionView;
import app.controls.TouchToggleScrollView;
import app.controls.ViewClickListener;

public class FunctionActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout root = new RelativeLayout(this);
        root.setBackgroundColor(Color.BLACK);
        // The frame is inflated with no parent, so its own layout params are dropped and
        // frameParams is applied when it is added to the root; its shimmer child is passed to the
        // ad loader.
        FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.layout_frame_native, null);
        ShimmerFrameLayout shimmerFrameLayout = frameLayout.findViewById(R.id.shimmer_native_large);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // The scroll view fills the space above the ad frame.
        layoutParams.addRule(RelativeLayout.ABOVE, frameLayout.getId());

        TouchToggleScrollView scrollView = new TouchToggleScrollView(this);
        scrollView.setFillViewport(true);
        scrollView.setVerticalScrollBarEnabled(false);
        // Attaches an over-scroll effect to the scroll view
        new VerticalOverScrollBounceEffectDecorator(new ScrollViewOverScrollDecorAdapter(scrollView));
        FunctionView functionView = new FunctionView(this);
        functionView.setScrollView(scrollView);
        // A click reported by FunctionView through this listener closes the page in the same way
        // as the back key.
        functionView.setLayoutClick(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                onBackPressed();
            }
        });
        // With setFillViewport the content fills at least the visible height.
        scrollView.addView(functionView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The scroll view is added before the frame, so the frame is drawn on top of it wherever
        // they overlap.
        root.addView(scrollView, layoutParams);
        RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        frameParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(frameLayout, frameParams);

        setContentView(root);

        if (getIntent() != null) {
            // If the extra is missing, 4 is used, so the resize title is shown; any value other
            // than 4, 5 or 6 (for example 7) leaves the toolbar title unchanged.
            int position = getIntent().getIntExtra("KEY_POSITION", 4);
            switch (position) {
                case 4:
                    functionView.setTitleToolbar(R.string.resize);
                    break;
                case 5:
                    functionView.setTitleToolbar(R.string.color);
                    break;
                case 6:
                    functionView.setTitleToolbar(R.string.orientation);
                    break;
            }
        }

        // The flag stays false unless AdAvailability is initialized and the remote value is true;
        // any exception while reading it is printed and treated as false.
        boolean isShowAds = false;
        try {
            if (AdAvailability.initialized) {
                isShowAds = AdAvailability.remoteConfig.getBoolean("native_setting");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isShowAds) {
            // The loader fills frameLayout, and NativeAdCallback empties the same frame if loading
            // fails or the ad is closed.
            NativeAdLoader.getInstance().loadNativeAd(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", R.layout.layout_native_large, frameLayout, shimmerFrameLayout, new NativeAdCallback(frameLayout));
        } else {
            // Removing all children also removes the shimmer, so no loading animation stays on
            // screen when ads are off.
            frameLayout.removeAllViews();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Sent each time the page leaves the foreground; onResume sends 18 instead, and
        // ServiceControl decides what each value does.
        Intent in = new Intent(this, ServiceControl.class);
        in.putExtra("data_id_notification", 19);
        startService(in);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Intent in = new Intent(this, ServiceControl.class);
        in.putExtra("data_id_notification", 18);
        startService(in);
    }
}
