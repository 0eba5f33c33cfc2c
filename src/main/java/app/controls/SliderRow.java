/*
 * Stacks a thin divider, a bold white title and a ColorSeekBar with a 0 to 100 range. The row
 * relays seek-bar progress to a SliderChangeListener together with the row itself, so one listener
 * can serve many rows. updateState reuses a string resource id as both the view id and the title
 * text. It then sets the seek bar's state field to 2 when selected or 1 otherwise and redraws the
 * bar.
 */
package app.controls;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.fenlatra.control.simplecontrol.controlcenter.utils.custom.TextB;

public final class SliderRow extends LinearLayout implements ColorSeekBar.SeekBarProgressListener {

    public final TextB titleView;
    public final ColorSeekBar seekBar;

    public SliderChangeListener listener;

    public SliderRow(Context context) {
        super(context);
        setOrientation(VERTICAL);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The gap is a 20th of width, 54 px at 1080.
        int standardGap = screenWidth / 20;

        View divider = new View(getContext());
        divider.setBackgroundColor(Color.parseColor("#1A000000"));
        // The divider is 2 px tall and spans the full width.
        addView(divider, LayoutParams.MATCH_PARENT, 2);

        TextB textB = new TextB(getContext());
        titleView = textB;
        textB.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenWidth * 3.5f) / 100.0f);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title sits one gap in from the left and half a gap below the divider.
        titleParams.setMargins(standardGap, standardGap / 2, (standardGap / 8), 0);
        addView(titleView, titleParams);


        ColorSeekBar colorSeekBar = new ColorSeekBar(getContext());
        this.seekBar = colorSeekBar;
        colorSeekBar.setMax(100L);
        colorSeekBar.setOnSeekBarChange(this);
        // Seek bar height is 12% of width, 129 px at 1080, with a one-gap inset on each side.
        LinearLayout.LayoutParams seekParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ((screenWidth) * 12) / 100);
        seekParams.setMargins(standardGap, 0, standardGap, 0);
        addView(colorSeekBar, seekParams);
    }


// -------------------------------------------------------------------
// view

    public void setColor(int color) {
        seekBar.setColor(color);
    }

    public void setOnSeekBarChange(SliderChangeListener listener) {
        this.listener = listener;
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    public void setScrollView(TouchToggleScrollView scrollView) {
        this.seekBar.setScrollView(scrollView);
    }

    public final void updateState(int id, boolean selected) {
        // The same resource id becomes the view id, so a shared listener can tell rows apart with
        // getId.
        setId(id);
        this.titleView.setText(id);
        if (selected) {
            // state is written directly, so invalidate is needed for the bar to redraw with it.
            seekBar.state = 2;
            seekBar.invalidate();
        } else {
            seekBar.state = 1;
            seekBar.invalidate();
        }
    }


// -------------------------------------------------------------------
// listener

    @Override
    public void onProgressChanged(int progress) {
        // listener must be set through setOnSeekBarChange before the first progress change, or
        // this throws NullPointerException.
        listener.onSliderChanged(this, progress);
    }

    public interface SliderChangeListener {
        void onSliderChanged(SliderRow row, int progress);
    }

}
