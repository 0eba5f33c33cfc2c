// Stand-in for the QuadFlask colour picker's OK-button wrapper (not served here), under the shortened name the app
// calls: hands the wheel's colour, with its lightness and alpha, to the app's listener.
package i6;

import android.content.DialogInterface;

public class b_2 implements DialogInterface.OnClickListener {
    public final c_2 builder;
    public final a listener;

    public b_2(c_2 builder, a listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.a(dialog, builder.c.getSelectedColor());
    }
}
