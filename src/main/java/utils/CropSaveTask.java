/*
 * Shrinks the wallpaper crop to fit the saved screen size and writes it back over the same file as
 * a JPEG. run reads the file the crop left in the storage folder; if that file is not a decodable
 * picture, nothing happens.
 */
package utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fenlatra.control.simplecontrol.controlcenter.ui.component.main.MainActivity;

import java.io.FileOutputStream;
import java.io.IOException;

import util.AppRepository;
import util.DisplayUtils;

/**
 * Saves the cropped wallpaper in the storage folder, scaled down to fit the screen, as a JPEG in
 * place of the crop.
 */
public final class CropSaveTask implements Runnable {
    public final MainActivity activity;
    public final String fileName;

    public CropSaveTask(MainActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        String path = DisplayUtils.getStorageDir(activity) + "/" + fileName;
        Bitmap crop = BitmapFactory.decodeFile(path);
        if (crop == null) {
            return;
        }
        int[] screen = AppRepository.getScreenSize(activity);
        // Fits the picture inside the screen, keeps its aspect ratio and never enlarges it: a 2160
        // x 4680 crop on a 1080 x 2340 screen scales by 0.5, while a smaller crop stays at 1.
        float scale = Math.min(1f, Math.min((float) screen[0] / crop.getWidth(), (float) screen[1] / crop.getHeight()));
        // Each side is at least one pixel, because createScaledBitmap rejects a size of zero.
        Bitmap saved = Bitmap.createScaledBitmap(crop, Math.max(1, Math.round(crop.getWidth() * scale)),
                Math.max(1, Math.round(crop.getHeight() * scale)), true);
        // Writes to the same path the crop was read from, replacing it, at JPEG quality 90 of 100.
        try (FileOutputStream out = new FileOutputStream(path)) {
            saved.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // A write failure is only printed, and the caller is not told.
            e.printStackTrace();
        }
    }
}
