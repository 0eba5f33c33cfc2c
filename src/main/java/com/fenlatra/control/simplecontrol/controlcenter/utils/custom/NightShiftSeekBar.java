/*
 * Horizontal slider drawn directly on a canvas: a grey track with three dots and a blue thumb
 * placed by progress from 0 to 100. Dragging updates progress and redraws the slider. Releasing
 * the finger reads the panel's base color, stores it with an alpha derived from progress under
 * color_night_shift in shared preferences, and then notifies the panel's callback. The panel is
 * reached through the listener, so setNightShiftResult must be called before the user releases a
 * touch.
 */
package com.fenlatra.control.simplecontrol.controlcenter.utils.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import util.AppRepository;
import util.DisplayUtils;

public final class NightShiftSeekBar extends View {

    /**
     * Drags keep this value in 0..100, and on release it is also used to derive the stored alpha.
     */
    public int progress;
    public final Paint paint;
    public NightShiftListener listener;

    public NightShiftSeekBar(Context context) {
        super(context);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // drawLine uses this width as the track thickness, which is 1% of the screen width.
        paint.setStrokeWidth(((float) DisplayUtils.getScreenWidth(getContext())) / 100);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int screenWidth = DisplayUtils.getScreenWidth(getContext());
        paint.clearShadowLayer();
        paint.setColor(Color.parseColor("#59868686"));
        // Each end of the track is inset by 6% of the screen width, which is 64.8 px on a 1080 px
        // screen.
        float spaceX = 6.0f * screenWidth / 100;
        canvas.drawLine(spaceX, getHeight() / 2f, getWidth() - spaceX, getHeight() / 2f, paint);
        float size = ((float) screenWidth) / 60f;
        canvas.drawCircle(spaceX, getHeight() / 2f, size, paint);
        canvas.drawCircle(getWidth() - spaceX, getHeight() / 2f, size, paint);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, size, paint);
        paint.setColor(Color.parseColor("#3786FB"));
        // The thumb's x position maps progress linearly between the two insets; on a 1080 px wide
        // view, progress 50 gives 64.8 + 950.4 × 0.5 = 540.
        canvas.drawCircle((getWidth() - spaceX * 2) * progress / 100f + spaceX, ((float) getHeight()) / 2, ((float) screenWidth) / 40f, paint);
    }


    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN falls through to return true, so the view keeps receiving the gesture; a tap
        // with no move commits the current progress unchanged.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float startX = DisplayUtils.getScreenWidth(getContext()) * 6 / 100.0f;
            float x = event.getX();
            if (x < startX) {
                x = startX;
            } else if (x > getWidth() - startX) {
                x = getWidth() - startX;
            }
            // The touch is clamped to the track first, so the result stays in 0..100; for example,
            // width 1080 and x 540 give 100 × 475.2 / 950.4 = 50.
            progress = (int) ((100 * (x - startX)) / (getWidth() - (2.0f * startX)));
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Requires a listener set through setNightShiftResult that is a
            // NightShiftPanel.SeekListener; the cast below fails otherwise.

            NightShiftPanel panel = ((NightShiftPanel.SeekListener) listener).panel;
            int color = AppRepository.getNightShiftColor(panel.getContext());

            Context ctx = panel.getContext();
            // Store the night shift color with an alpha taken from the progress
            int nightShiftColor = Color.argb(progress + 20, Color.red(color), Color.green(color), Color.blue(color));
            ctx.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).edit().putInt("color_night_shift", nightShiftColor).apply();

            // The callback runs only after the new color has been queued for saving with apply.
            panel.callback.onChanged();
        }
        return true;
    }


    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }


    public void setNightShiftResult(NightShiftListener listener) {
        this.listener = listener;
    }

    /**
     * This interface has no methods; the seek bar reaches its panel by casting the listener.
     */
    public interface NightShiftListener {
    }
}
