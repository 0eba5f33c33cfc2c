/*
 * Abstract binding holding three RadioButtons, the ConstraintLayout root, a TextView and four
 * divider Views, each stored once from the subclass constructor.
 */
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
    /**
     * In WallpaperChoiceBinding this is the view in slot 0, the layout root.
     */
    public final ConstraintLayout root;
    public final TextView cancelText;
    /**
     * divider1 to divider4 hold plain Views; WallpaperChoiceBinding passes slots 4, 6, 8 and 10.
     */
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;

    public WallpaperChoiceBaseBinding(Object bindingComponent, View view, RadioButton wallpaperRadio, RadioButton transparentRadio, RadioButton galleryRadio, ConstraintLayout root, TextView cancelText, View divider1, View divider2, View divider3, View divider4) {
        // 0 observed local fields, unlike the bases that hold an included binding.
        super(bindingComponent, view, 0);
        this.wallpaperRadio = wallpaperRadio;
        this.transparentRadio = transparentRadio;
        this.galleryRadio = galleryRadio;
        this.root = root;
        this.cancelText = cancelText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
    }
}
