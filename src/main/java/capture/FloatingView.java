package capture;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenlatra.control.simplecontrol.controlcenter.R;

import util.DisplayUtils;

/**
 * The floating thumbnail of the last capture. Its owner adds contentView with the preview size,
 * sets resultUri and loads the thumbnail; a tap hands resultUri to the listener, and hideRunnable
 * slides the preview out and hides the window.
 */
public class FloatingView extends RelativeLayout {
    public final int previewSize;
    public final int landscapeHeight;
    public final View contentView;
    public final ImageView thumbnailView;
    public final ImageView playIcon;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Uri resultUri;
    private ResultListener listener;

    public final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            contentView.animate().alpha(0.0F).translationX(-getWidth()).setDuration(300L)
                    .withEndAction(() -> setVisibility(View.GONE)).start();
        }
    };

    public interface ResultListener {
        void onResult(Uri contentUri);
    }

    public FloatingView(Context context) {
        super(context);
        previewSize = DisplayUtils.getShortSide(context) * 3 / 20;
        landscapeHeight = previewSize * 9 / 16;
        FrameLayout content = new FrameLayout(context);
        thumbnailView = new ImageView(context);
        content.addView(thumbnailView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        playIcon = new ImageView(context);
        playIcon.setImageResource(R.drawable.ic_play);
        content.addView(playIcon, new FrameLayout.LayoutParams(previewSize / 3, previewSize / 3,
                Gravity.CENTER));
        content.setOnClickListener(v -> {
            hideRunnable.run();
            listener.onResult(resultUri);
        });
        contentView = content;
    }

    public void setResultListener(ResultListener listener) {
        this.listener = listener;
    }
}
