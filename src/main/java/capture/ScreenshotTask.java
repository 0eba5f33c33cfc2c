package capture;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;

import util.RecordingUtils;

/**
 * Captures one frame: mirrors the screen into an ImageReader, turns the first image into a
 * bitmap, releases the display and the projection and hands the bitmap to the helper to save.
 */
public class ScreenshotTask implements Runnable {
    private final ScreenshotHelper helper;
    private final MediaProjection projection;

    public ScreenshotTask(ScreenshotHelper helper, MediaProjection projection) {
        this.helper = helper;
        this.projection = projection;
    }

    @Override
    public void run() {
        int[] size = RecordingUtils.getCaptureSize(helper.context, helper.landscape);
        int width = size[0];
        int height = size[1];
        ImageReader reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
        // From Android 14 a projection takes a callback before its first display.
        projection.registerCallback(new MediaProjection.Callback() { }, helper.handler);
        VirtualDisplay display = projection.createVirtualDisplay("screenshot", width, height,
                helper.context.getResources().getDisplayMetrics().densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.getSurface(), null, null);
        reader.setOnImageAvailableListener(imageReader -> {
            Image image = imageReader.acquireLatestImage();
            if (image == null) {
                return;
            }
            // Rows may be padded: the bitmap is made as wide as a row, then cropped.
            Image.Plane plane = image.getPlanes()[0];
            Bitmap padded = Bitmap.createBitmap(plane.getRowStride() / plane.getPixelStride(), height,
                    Bitmap.Config.ARGB_8888);
            padded.copyPixelsFromBuffer(plane.getBuffer());
            image.close();
            imageReader.setOnImageAvailableListener(null, null);
            display.release();
            imageReader.close();
            projection.stop();
            helper.save(Bitmap.createBitmap(padded, 0, 0, width, height));
        }, helper.handler);
    }
}
