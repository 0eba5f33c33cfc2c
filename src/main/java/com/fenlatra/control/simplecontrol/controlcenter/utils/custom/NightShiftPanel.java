/*
 * Night shift bottom sheet built in code as a full-screen frame. It holds a tinted layer that
 * starts transparent and closes the panel when tapped, and a sheet pinned to the bottom. Each
 * switch writes its key to the sharedpreferences file and then calls callback. hide animates both
 * layers out and removes the panel from parentLayout. callback and parentLayout are set from
 * outside and must be set before a switch is toggled or hide runs.
 */
package com.fenlatra.control.simplecontrol.controlcenter.utils.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenlatra.control.simplecontrol.controlcenter.R;

import util.AppRepository;

/**
 * Night shift sheet that slides up over the main screen: a dim layer, and on the sheet the night
 * shift and blue light switches and the strength slider. Each change is stored, then reported to
 * the callback.
 */
public final class NightShiftPanel extends FrameLayout {
    public RelativeLayout parentLayout;
    public final View dimView;
    public final LinearLayout sheetView;
    public final SwitchItemView nightShiftSwitch;
    public final SwitchItemView blueLightSwitch;
    public final NightShiftSeekBar seekBar;
    public Callback callback;

    public interface Callback {
        void onChanged();
    }

    /** Hands the slider's release to the panel that holds it. */
    public static final class SeekListener implements NightShiftSeekBar.NightShiftListener {
        public final NightShiftPanel panel;

        public SeekListener(NightShiftPanel panel) {
            this.panel = panel;
        }
    }

    public NightShiftPanel(Context context) {
        super(context);
        // Every size below is derived from the screen width in pixels.
        int width = getResources().getDisplayMetrics().widthPixels;
        dimView = new View(context);
        dimView.setBackgroundColor(Color.parseColor("#99000000"));
        // Starts fully transparent; hide fades it back to zero.
        dimView.setAlpha(0);
        // A tap on the tinted area outside the sheet closes the panel.
        dimView.setOnClickListener(v -> hide());
        addView(dimView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        sheetView = new LinearLayout(context);
        sheetView.setOrientation(LinearLayout.VERTICAL);
        sheetView.setBackgroundResource(R.drawable.bg_main);
        sheetView.setPadding(0, width / 25, 0, width / 10);
        // Taps on the sheet stay on it instead of reaching the dim layer.
        sheetView.setClickable(true);
        TextM title = new TextM(context);
        title.setText(R.string.night_shift);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, width * 4.5f / 100);
        sheetView.addView(title, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        nightShiftSwitch = new SwitchItemView(context);
        // Starts from the stored value; each toggle stores the new state under ena_night_shift and
        // then notifies callback.
        nightShiftSwitch.bindSwitch((item, on) -> store("ena_night_shift", on), AppRepository.isNightShiftEnabled(context));
        nightShiftSwitch.setItem(R.drawable.ic_nightshift_setting, R.string.night_shift);
        sheetView.addView(nightShiftSwitch, LayoutParams.MATCH_PARENT, width / 7);
        blueLightSwitch = new SwitchItemView(context);
        // Same pattern as the night shift switch, under the ena_blue_light key.
        blueLightSwitch.bindSwitch((item, on) -> store("ena_blue_light", on), AppRepository.isBlueLightEnabled(context));
        blueLightSwitch.setItem(R.drawable.ic_blur, R.string.blue_light);
        sheetView.addView(blueLightSwitch, LayoutParams.MATCH_PARENT, width / 7);
        seekBar = new NightShiftSeekBar(context);
        // The slider position is the alpha of the stored night shift colour minus 20, so an alpha
        // of 120 shows as 100.
        seekBar.setProgress(Color.alpha(AppRepository.getNightShiftColor(context)) - 20);
        seekBar.setNightShiftResult(new SeekListener(this));
        sheetView.addView(seekBar, LayoutParams.MATCH_PARENT, width / 8);
        // Gravity.BOTTOM pins the wrap-content sheet to the bottom of the full-size frame.
        addView(sheetView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private void store(String key, boolean on) {
        // apply() writes in the background and callback is told straight away; callback must
        // already be set, or this call throws.
        getContext().getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).edit().putBoolean(key, on).apply();
        callback.onChanged();
    }

    public void setNightShiftSettingResult(Callback callback) {
        this.callback = callback;
    }

    /** Slides the sheet down and takes the panel off its parent. */
    public void hide() {
        dimView.animate().alpha(0).setDuration(300L).start();
        // Slides the sheet down by its own height, off screen; the panel is removed only when the
        // 300 ms animation ends, which needs parentLayout to be the view holding this panel.
        sheetView.animate().translationY(sheetView.getHeight()).setDuration(300L)
                .withEndAction(() -> parentLayout.removeView(this)).start();
    }
}
