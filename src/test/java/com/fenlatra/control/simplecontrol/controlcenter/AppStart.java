/*
 * Drives the app from its launcher activity through every screen it opens by itself and saves a
 * picture of each. start asks the package manager for the launcher activity, builds it with
 * Robolectric and runs the main looper for half a second, then passes the activity to save. It
 * then advances the looper one second at a time, for at most sixty seconds, until the app starts
 * another activity; that intent becomes the next screen. save draws the decor view into a bitmap
 * the size of its layout and writes it as a PNG. The run ends when a whole minute passes with no
 * new activity.
 */
package com.fenlatra.control.simplecontrol.controlcenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start of the app (README): the manifest's launcher activity under Robolectric, then each
 * screen the app opens by itself, for as long as it goes on with no user. Each screen reached is
 * saved as a PNG under target/screens. Not a test; run it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The launcher's class name is set on the intent itself, so the first pass of the loop
        // loads its class from the component name just as later passes do.
        next.setClassName(app, app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int screen = 1; next != null; screen++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            save(activity, new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png"));
            // The screen's own timers run for up to a minute; a screen that waits for the user ends the start.
            next = null;
            for (int second = 0; second < 60 && next == null; second++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                // getNextStartedActivity consumes the intent it returns, so each started screen is
                // built only once; a null keeps the inner loop waiting.
                next = shadowOf(app).getNextStartedActivity();
            }
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The size comes from the laid-out decor view, and createBitmap throws for a width or
        // height of zero, so a screen that has no layout stops the run.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file);
    }
}
