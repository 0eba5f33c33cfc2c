/*
 * Wraps the bound native ad view so it can be passed around and added to a frame.
 */
package nativead;

import android.view.View;

/**
 * A loaded native ad, bound into its layout and ready to be put into a frame.
 */
public final class AdHandle {
    public final View view;

    public AdHandle(View view) {
        this.view = view;
    }
}
