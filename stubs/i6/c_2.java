// Stand-in for the QuadFlask colour picker's dialog builder (not served here), under the shortened name the app
// calls: an AlertDialog.Builder whose view is a column holding the colour wheel; the caller adds the sliders.
package i6;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

public class c_2 {
    public final AlertDialog.Builder a;
    public final ViewGroup b;
    public final h6.b_2 c;
    public k6.c_2 d;
    public k6.b_2 e;
    /** The initial colours; none is set until the caller sets one. */
    public final Integer[] f = new Integer[5];

    public c_2(Context context) {
        a = new AlertDialog.Builder(context);
        LinearLayout column = new LinearLayout(a.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        c = new h6.b_2(a.getContext());
        column.addView(c, -1, -2);
        b = column;
        a.setView(column);
    }

    /** A dimension resource in pixels. */
    public static int a(int dimen, Context context) {
        return context.getResources().getDimensionPixelSize(dimen);
    }
}
