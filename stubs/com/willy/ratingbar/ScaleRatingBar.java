// Stand-in for the SimpleRatingBar library's ScaleRatingBar (not served here): the framework's RatingBar does the
// rating.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class ScaleRatingBar extends RatingBar {
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
