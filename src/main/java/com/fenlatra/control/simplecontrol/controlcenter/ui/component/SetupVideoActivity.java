/*
 * Screen for editing video and audio encoding settings. It builds its layout in code, with a setup
 * view placed above a frame at the bottom for a native ad. It loads the stored VideoSettings and
 * shows them in text rows and two switches. onClick opens an OptionPickerDialog with fixed choices
 * for the row view it is given, and writes the picked value into videoConfig. refreshSettingsView
 * then redraws the rows and saves the whole object as JSON, and the switch listeners follow the
 * same path. videoConfig is the state they all share, so onCreate must load it before any listener
 * or refresh runs, and the ad is loaded only when a remote-config flag allows it.
 */
package com.fenlatra.control.simplecontrol.controlcenter.ui.component;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import dialog.OptionPickerDialog;

import settings.SettingOption;
import settings.VideoSettings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.fenlatra.control.simplecontrol.controlcenter.R;
import com.fenlatra.control.simplecontrol.controlcenter.utils.custom.ViewSwitch;

import base.BaseActivity;

import adloader.NativeAdLoader;

import java.util.ArrayList;
import java.util.List;

import labels.LabelUtils;

import util.AppRepository;

import app.controls.VideoSetupView;

import ads.AdAvailability;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import core.Checks;

public class SetupVideoActivity extends BaseActivity {
    /**
     * The settings being edited. It is null until onCreate loads it, the picker and switch
     * listeners change it, and each refresh serializes it.
     */
    public VideoSettings videoConfig;
    /**
     * Value labels of the setting rows, looked up inside screenView in onCreate.
     */
    public TextView resolutionText, bitrateText, frameText, channelsText;
    public TextView sampleRateText, audioBitrateText;
    /**
     * advanceSwitch shows or hides the advanced rows, and audioSwitch shows or hides the audio
     * rows nested inside them.
     */
    public ViewSwitch audioSwitch, advanceSwitch;
    /**
     * Both are hidden with GONE, so collapsed sections take no space in the layout.
     */
    public LinearLayout advanceLayout, audioMoreLayout;

    @SuppressLint("SetTextI18n")
    public final void refreshSettingsView() {
        resolutionText.setText(LabelUtils.resolutionLabel(videoConfig.getResolution(), this));

        if (!videoConfig.isAdvanceEnabled()) {
            advanceLayout.setVisibility(View.GONE);
        } else {
            advanceLayout.setVisibility(View.VISIBLE);
            resolutionText.setText(LabelUtils.resolutionLabel(videoConfig.getResolution(), this));
            // Bitrates are stored in bits per second and shown in kbps using integer division:
            // 2500000 shows as 2500, and 1999999 shows as 1999.
            bitrateText.setText(String.valueOf(videoConfig.getBitrate() / 1000));
            frameText.setText(String.valueOf(videoConfig.getFrameRate()));
            if (videoConfig.isAudioEnabled()) {
                // The audio switch gets its state only here, because onCreate never sets it
                // directly.
                audioSwitch.setStatus(true);
                audioMoreLayout.setVisibility(View.VISIBLE);
                // Any channel count other than 1 is labelled stereo.
                channelsText.setText(videoConfig.getAudioChannels() == 1 ? "mono" : "stereo");
                sampleRateText.setText(String.valueOf(videoConfig.getSampleRate()));
                audioBitrateText.setText(String.valueOf(videoConfig.getAudioBitrate() / 1000));
            } else {
                audioSwitch.setStatus(false);
                audioMoreLayout.setVisibility(View.GONE);
            }
        }
        // Persist the current settings as JSON
        getSharedPreferences("sharedpreferences", MODE_PRIVATE).edit()
                .putString("record", new Gson().toJson(videoConfig)).apply();
    }

    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        int selectedValue = 0;
        String title = "";
        List<SettingOption> optionList = new ArrayList<>();

        switch (v.getId()) {
            case R.id.ll_resolution:
                selectedValue = videoConfig.getResolution();
                title = getString(R.string.resolution);

                // Options appear in this order, not sorted by value, and each label comes from
                // LabelUtils for the same code that is stored.
                optionList.add(new SettingOption(LabelUtils.resolutionLabel(1, this), 1));
                optionList.add(new SettingOption(LabelUtils.resolutionLabel(7, this), 7));
                optionList.add(new SettingOption(LabelUtils.resolutionLabel(4, this), 4));
                optionList.add(new SettingOption(LabelUtils.resolutionLabel(5, this), 5));
                optionList.add(new SettingOption(LabelUtils.resolutionLabel(6, this), 6));
                optionList.add(new SettingOption(LabelUtils.resolutionLabel(8, this), 8));
                break;
            case R.id.ll_bitrate:
                selectedValue = videoConfig.getBitrate();
                title = getString(R.string.bitrate_kbps);

                // Labels are in kbps and values in bits per second, matching the division by 1000
                // in refreshSettingsView; the largest, 25000 * 1000 = 25000000, fits easily in an
                // int.
                optionList.add(new SettingOption("1200", (1200 * 1000)));
                optionList.add(new SettingOption("1600", (1600 * 1000)));
                optionList.add(new SettingOption("2000", (2000 * 1000)));
                optionList.add(new SettingOption("2500", (2500 * 1000)));
                optionList.add(new SettingOption("5000", (5000 * 1000)));
                optionList.add(new SettingOption("10000", (10000 * 1000)));
                optionList.add(new SettingOption("15000", (15000 * 1000)));
                optionList.add(new SettingOption("20000", (20000 * 1000)));
                optionList.add(new SettingOption("25000", (25000 * 1000)));
                break;
            case R.id.ll_frame:
                selectedValue = videoConfig.getFrameRate();
                title = getString(R.string.frame_rate_fps);

                optionList.add(new SettingOption("15", 15));
                optionList.add(new SettingOption("25", 25));
                optionList.add(new SettingOption("30", 30));
                optionList.add(new SettingOption("60", 60));
                optionList.add(new SettingOption("90", 90));
                optionList.add(new SettingOption("120", 120));
                break;
            case R.id.ll_channels:
                selectedValue = videoConfig.getAudioChannels();
                title = getString(R.string.channels);

                // 1 and 2 are the two values that refreshSettingsView turns back into mono and
                // stereo.
                optionList.add(new SettingOption("mono", 1));
                optionList.add(new SettingOption("stereo", 2));
                break;
            case R.id.ll_sample_rate:
                selectedValue = videoConfig.getSampleRate();
                title = getString(R.string.sample_rate_hz);

                optionList.add(new SettingOption("8000", 8000));
                optionList.add(new SettingOption("11000", 11000));
                optionList.add(new SettingOption("12000", 12000));
                optionList.add(new SettingOption("16000", 16000));
                optionList.add(new SettingOption("22000", 22000));
                optionList.add(new SettingOption("24000", 24000));
                optionList.add(new SettingOption("32000", 32000));
                optionList.add(new SettingOption("44100", 44100));
                optionList.add(new SettingOption("48000", 48000));
                optionList.add(new SettingOption("96000", 96000));
                break;
            case R.id.ll_bitrate_audio:
                selectedValue = videoConfig.getAudioBitrate();
                title = getString(R.string.bitrate_kbps);

                // Same scaling as the video bitrate: the label 160 stores 160000.
                optionList.add(new SettingOption("80", (80 * 1000)));
                optionList.add(new SettingOption("160", (160 * 1000)));
                optionList.add(new SettingOption("240", (240 * 1000)));
                optionList.add(new SettingOption("320", (320 * 1000)));
                optionList.add(new SettingOption("400", (400 * 1000)));
                optionList.add(new SettingOption("480", (480 * 1000)));
                break;
        }

        // selectedValue is passed so the picker can mark the current setting.
        OptionPickerDialog optionPickerDialog = new OptionPickerDialog(this,
                selectedValue,
                title,
                optionList,
                new OptionPickerDialog.OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(int value) {
                        // The picked value goes to the setting of the row that opened the picker.
                        switch (v.getId()) {
                            case R.id.ll_resolution:
                                videoConfig.setResolution(value);
                                break;
                            case R.id.ll_bitrate:
                                videoConfig.setBitrate(value);
                                break;
                            case R.id.ll_frame:
                                videoConfig.setFrameRate(value);
                                break;
                            case R.id.ll_channels:
                                videoConfig.setAudioChannels(value);
                                break;
                            case R.id.ll_sample_rate:
                                videoConfig.setSampleRate(value);
                                break;
                            case R.id.ll_bitrate_audio:
                                videoConfig.setAudioBitrate(value);
                                break;
                        }
                        // Refreshing after the setter updates the row text and saves the new
                        // value.
                        refreshSettingsView();
                    }
                }
        );
        optionPickerDialog.show();
    };


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setBackgroundColor(Color.BLACK);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with a null parent, so the root's own layout parameters are not applied;
        // adFrameParams below supplies them instead.
        FrameLayout adFrame = (FrameLayout) inflater.inflate(R.layout.layout_frame_native, null);
        ShimmerFrameLayout shimmerFrameLayout = adFrame.findViewById(R.id.shimmer_native_large);

        RelativeLayout.LayoutParams setupViewParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // Keeps the setup view from covering the ad: it fills the space above the frame, which
        // adFrameParams pins to the parent's bottom.
        setupViewParams.addRule(RelativeLayout.ABOVE, adFrame.getId());

        VideoSetupView screenView = new VideoSetupView(this);
        // The view's layout click forwards to onBackPressed, acting like the back key.
        screenView.setLayoutClick(v -> onBackPressed());
        relativeLayout.addView(screenView, setupViewParams);

        RelativeLayout.LayoutParams adFrameParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        adFrameParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout.addView(adFrame, adFrameParams);
        setContentView(relativeLayout);
        // Must run before refreshSettingsView and before either switch can fire, because all of
        // them read videoConfig.
        videoConfig = AppRepository.getVideoSettings(this);

        // Looked up in screenView, which holds these rows.
        resolutionText = screenView.findViewById(R.id.tv_resolution);
        bitrateText = screenView.findViewById(R.id.tv_bitrate);
        frameText = screenView.findViewById(R.id.tv_frame);
        channelsText = screenView.findViewById(R.id.tv_channels);
        sampleRateText = screenView.findViewById(R.id.tv_sample_rate);
        audioBitrateText = screenView.findViewById(R.id.tv_bitrate_audio);
        audioSwitch = screenView.findViewById(R.id.sw_ena_audio);
        advanceSwitch = screenView.findViewById(R.id.sw_ena_advance);

        // Sizes in pixels. On a 1080 px wide screen: 1080 * 6.3 / 100 =
        // 68, and 68 * 13.6 / 8.3 = 111. Each switch is then 111 px wide and 68 px tall, with 34
        // px side margins.
        int switchHeight = (int) (getResources().getDisplayMetrics().widthPixels * 6.3f / 100.0f);
        int switchWidth = (int) (switchHeight * 13.6f / 8.3f);

        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(switchWidth, switchHeight);
        buttonLayoutParams.setMargins(switchHeight / 2, 0, switchHeight / 2, 0);
        audioSwitch.setLayoutParams(buttonLayoutParams);
        // Both switches share one params object, so they get the same size and margins.
        advanceSwitch.setLayoutParams(buttonLayoutParams);

        // These use the activity's findViewById, which finds them only because setContentView has
        // already attached screenView.
        advanceLayout = findViewById(R.id.ll_advance);
        audioMoreLayout = findViewById(R.id.ll_audio_more);

        audioSwitch.setStatusResult(new ViewSwitch.OnStatusChangeListener() {
            @Override
            public void onChanged(boolean isChecked) {
                // The new flag is saved by refreshSettingsView even if the permission request that
                // follows is refused.
                videoConfig.setAudioEnabled(isChecked);
                refreshSettingsView();
                // The recorder takes the microphone only when this permission is granted.
                if (isChecked && ContextCompat.checkSelfPermission(SetupVideoActivity.this,
                        Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    // The answer comes back through the activity's permission result callback
                    // under request code 23.
                    ActivityCompat.requestPermissions(SetupVideoActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 23);
                }
            }
        });

        // The starting state comes from the stored flag, before the listener is attached.
        advanceSwitch.setStatus(videoConfig.isAdvanceEnabled());
        advanceSwitch.setStatusResult(new ViewSwitch.OnStatusChangeListener() {
            @Override
            public void onChanged(boolean isChecked) {
                videoConfig.setAdvanceEnabled(isChecked);
                refreshSettingsView();
            }
        });

        // First draw of the loaded settings, which also writes them straight back to storage.
        refreshSettingsView();
        // Stays false unless the remote flag is actually read, so an uninitialized AdAvailability
        // or any exception keeps the ad hidden.
        boolean isNativeVisible = false;

        // The native ad is shown only when the remote config enables it
        try {
            if (AdAvailability.initialized) {
                FirebaseRemoteConfig remoteConfig = AdAvailability.remoteConfig;
                if (remoteConfig != null) {
                    isNativeVisible = remoteConfig.getBoolean("native_setup_record");
                } else {
                    Checks.throwUninitialized("remoteConfig");
                    throw null;
                }
            }
        } catch (Exception e) {
            // Errors are only logged, and the screen still opens without the ad.
            e.printStackTrace();
        }

        if (isNativeVisible) {
            // The loader fills adFrame with the large native layout and uses the shimmer view from
            // the same frame; the listener empties the frame if the ad fails or is closed.
            NativeAdLoader loader = NativeAdLoader.getInstance();
            loader.loadNativeAd(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    R.layout.layout_native_large, adFrame, shimmerFrameLayout, new RemoveViewsAdListener(adFrame));
        } else {
            // Clearing the frame removes the shimmer placeholder, so nothing is shown below the
            // settings.
            adFrame.removeAllViews();
        }
    }
}
