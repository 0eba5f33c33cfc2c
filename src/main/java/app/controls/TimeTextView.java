/*
 * Shows a millisecond timestamp as hour and minute in white, centred text on a dark rounded
 * background, with every size derived from screen width.
 */
package app.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;

import java.util.Calendar;

import util.DisplayUtils;

public final class TimeTextView extends CustomTextView {

    @SuppressLint("SetTextI18n")
    public TimeTextView(Context context) {
        super(context);

        int screenWidth = DisplayUtils.getScreenWidth(context);

        // The corner radius is a 20th of width, 54 px at 1080.
        setBackground(DisplayUtils.createRoundedBackground(screenWidth / 20.0f, Color.parseColor("#38383B")));

        setGravity(Gravity.CENTER);
        // The text is 4.2% of width, about 45 px at 1080.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenWidth * 4.2f) / 100.0f);
        setTextColor(Color.WHITE);

        int gap = screenWidth / 50;
        // Horizontal padding is a 50th of width (21 px at 1080) and vertical padding half that (10
        // px).
        setPadding(gap, gap / 2, gap, gap / 2);
    }

    @SuppressLint("SetTextI18n")
    public void setTime(long value) {
        // A new Calendar on each call, so a change to the default zone is picked up the next time
        // the text is set.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(value);
        // A 24-hour clock in the default time zone.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        setText(DisplayUtils.formatTwoDigits(hour) + ":" + DisplayUtils.formatTwoDigits(minute));
    }

}
