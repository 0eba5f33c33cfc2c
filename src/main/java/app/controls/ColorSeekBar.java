package app.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A 0..max seek bar filled in its colour up to the thumb. A drag reports the progress to its listener
 * and keeps the scroll view around it from taking the touch until the finger lifts.
 */
public final class ColorSeekBar extends View {

    public final Paint paint;
    public int color = Color.WHITE;
    public long max = 100;
    public int progress;
    /** 1 normal, 2 selected: a selected bar draws its thumb in its colour. */
    public int state = 1;
    public SeekBarProgressListener listener;
    public TouchToggleScrollView scrollView;

    public ColorSeekBar(Context context) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The thumb's radius is a quarter of the height; the track runs between the thumb's end positions.
        float radius = getHeight() / 4.0f;
        float y = getHeight() / 2.0f;
        float x = radius + (getWidth() - 2 * radius) * progress / max;
        paint.setStrokeWidth(radius / 2);
        paint.setColor(Color.parseColor("#48484A"));
        canvas.drawLine(radius, y, getWidth() - radius, y, paint);
        paint.setColor(color);
        canvas.drawLine(radius, y, x, y, paint);
        paint.setColor(state == 2 ? color : Color.WHITE);
        canvas.drawCircle(x, y, radius, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        boolean ended = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        if (scrollView != null) {
            scrollView.setTouchEnabled(ended);
        }
        if (action != MotionEvent.ACTION_CANCEL) {
            float radius = getHeight() / 4.0f;
            float part = (event.getX() - radius) / (getWidth() - 2 * radius);
            progress = (int) (Math.max(0.0f, Math.min(1.0f, part)) * max);
            invalidate();
            listener.onProgressChanged(progress);
        }
        return true;
    }

    public void setMax(long max) {
        this.max = max;
    }

    public void setOnSeekBarChange(SeekBarProgressListener listener) {
        this.listener = listener;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setScrollView(TouchToggleScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public interface SeekBarProgressListener {
        void onProgressChanged(int progress);
    }
}
