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
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (InputStream source = getContentResolver().openInputStream(in.getParcelableExtra(UCrop.EXTRA_INPUT_URI))) {
            Bitmap picture = BitmapFactory.decodeStream(source);
            float ratio = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, picture.getWidth()) / in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, picture.getHeight());
            int width = Math.min(picture.getWidth(), Math.round(picture.getHeight() * ratio));
            int height = Math.min(picture.getHeight(), Math.round(width / ratio));
            Bitmap crop = Bitmap.createBitmap(picture, (picture.getWidth() - width) / 2, (picture.getHeight() - height) / 2, width, height);
            float scale = Math.min(1f, Math.min((float) in.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, width) / width,
                    (float) in.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, height) / height));
            crop = Bitmap.createScaledBitmap(crop, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                crop.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Only the output Uri is returned; uCrop also adds the cropped size and aspect ratio.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            // Failure reports a cancel here; uCrop returns UCrop.RESULT_ERROR with the error
            // attached.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
