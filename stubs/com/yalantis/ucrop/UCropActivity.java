// Stand-in for the uCrop library's crop screen (not served here): with no user interface it crops the picture's
// centre to the ratio asked, scales it down to the largest size asked and writes it as a JPEG into the file given.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    static final String EXTRA_INPUT = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    static final String EXTRA_MAX_WIDTH = "com.yalantis.ucrop.MaxSizeX";
    static final String EXTRA_MAX_HEIGHT = "com.yalantis.ucrop.MaxSizeY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri output = in.getParcelableExtra(EXTRA_OUTPUT);
        try (InputStream source = getContentResolver().openInputStream(in.getParcelableExtra(EXTRA_INPUT))) {
            Bitmap picture = BitmapFactory.decodeStream(source);
            float ratio = in.getFloatExtra(EXTRA_RATIO_X, picture.getWidth()) / in.getFloatExtra(EXTRA_RATIO_Y, picture.getHeight());
            int width = Math.min(picture.getWidth(), Math.round(picture.getHeight() * ratio));
            int height = Math.min(picture.getHeight(), Math.round(width / ratio));
            Bitmap crop = Bitmap.createBitmap(picture, (picture.getWidth() - width) / 2, (picture.getHeight() - height) / 2, width, height);
            float scale = Math.min(1f, Math.min((float) in.getIntExtra(EXTRA_MAX_WIDTH, width) / width,
                    (float) in.getIntExtra(EXTRA_MAX_HEIGHT, height) / height));
            crop = Bitmap.createScaledBitmap(crop, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                crop.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_OUTPUT, output));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
