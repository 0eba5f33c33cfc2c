package app.layout.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WallpaperChoiceBaseBinding extends ViewDataBinding {
    public final RadioButton wallpaperRadio;
    public final RadioButton transparentRadio;
    public final RadioButton galleryRadio;
    public final ConstraintLayout root;
    public final TextView titleText;
    /**
     * The dividers are plain Views, so any view type fits these slots.
     */
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;

    public WallpaperChoiceBaseBinding(Object obj, View view, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, ConstraintLayout constraintLayout, TextView textView, View view2, View view3, View view4, View view5) {
        // Passes 0, having no included binding, unlike the bases that pass 1.
        super(obj, view, 0);
        this.wallpaperRadio = radioButton;
        this.transparentRadio = radioButton2;
        this.galleryRadio = radioButton3;
        this.root = constraintLayout;
        this.titleText = textView;
        this.divider1 = view2;
        this.divider2 = view3;
        this.divider3 = view4;
        this.divider4 = view5;
    }
}
