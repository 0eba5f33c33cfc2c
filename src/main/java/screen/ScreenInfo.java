/*
 * Static fields shared across the process; they hold nothing until assigned.
 */
package screen;

import android.view.WindowManager;

/** Screen density and window manager, filled on activation. */
public class ScreenInfo {
    public static float density;
    public static WindowManager windowManager;
}
