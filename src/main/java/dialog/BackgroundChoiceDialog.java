/*
 * Builds a dialog with no title from a data-bound layout and preselects the background type stored
 * in AppRepository. It reports the user's pick through OnChoiceListener. Each radio row closes the
 * dialog and then calls the listener with its type. Cancel only dismisses, so the listener is
 * never called in that case.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.fenlatra.control.simplecontrol.controlcenter.R;

import app.layout.binding.WallpaperChoiceBaseBinding;
import util.AppRepository;

/**
 * Asks which background the control center gets: the wallpaper (1), transparent (2) or a gallery
 * picture (3).
 */
public final class BackgroundChoiceDialog extends Dialog {
    public interface OnChoiceListener {
        void onChoice(int type);
    }

    public BackgroundChoiceDialog(Context context, OnChoiceListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WallpaperChoiceBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_change_background, null, false);
        setContentView(binding.getRoot());
        // The layout's 0dp rows take their width from the window, so it spans the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A stored type outside 1 to 3 leaves all three rows unchecked.
        int type = AppRepository.getBackgroundType(context);
        binding.wallpaperRadio.setChecked(type == 1);
        binding.transparentRadio.setChecked(type == 2);
        binding.galleryRadio.setChecked(type == 3);
        binding.wallpaperRadio.setOnClickListener(v -> choose(listener, 1));
        binding.transparentRadio.setOnClickListener(v -> choose(listener, 2));
        binding.galleryRadio.setOnClickListener(v -> choose(listener, 3));
        binding.cancelText.setOnClickListener(v -> dismiss());
    }

    /**
     * The dialog is dismissed before the listener is notified, so it is already closed by the time
     * the listener acts on the type.
     */
    private void choose(OnChoiceListener listener, int type) {
        dismiss();
        listener.onChoice(type);
    }
}
