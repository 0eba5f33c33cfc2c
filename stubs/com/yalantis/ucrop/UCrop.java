// Stand-in for the uCrop library's UCrop builder (not served here): it starts the stand-in UCropActivity for
// result with uCrop's request code.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    private final Intent intent = new Intent();

    private UCrop(Uri source, Uri destination) {
        intent.putExtra(UCropActivity.EXTRA_INPUT, source).putExtra(UCropActivity.EXTRA_OUTPUT, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        intent.putExtra(UCropActivity.EXTRA_RATIO_X, x).putExtra(UCropActivity.EXTRA_RATIO_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        intent.putExtra(UCropActivity.EXTRA_MAX_WIDTH, width).putExtra(UCropActivity.EXTRA_MAX_HEIGHT, height);
        return this;
    }

    public void start(Activity activity) {
        intent.setClass(activity, UCropActivity.class);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }
}
