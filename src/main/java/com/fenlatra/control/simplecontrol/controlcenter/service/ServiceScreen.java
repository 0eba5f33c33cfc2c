/*
 * Captures the screen as a screenshot or a video and shows each result as a floating thumbnail
 * over other apps, running as a foreground service. onCreate posts the notification, derives the
 * overlay size from the display, and builds the floating view plus a ScreenshotHelper and a
 * ScreenRecorder that both report back through resultCallback. Every start intent can update
 * command and landscape: command 3 tears down an active recording and reports its file, while any
 * other command needs the static projectionConsent to create a MediaProjection and otherwise opens
 * ScreenshotActivity. resultCallback adds the overlay once, lays out and loads the preview, and
 * schedules it to hide; tapping the preview opens the content in a viewer app.
 */
package com.fenlatra.control.simplecontrol.controlcenter.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import capture.FloatingView;
import capture.ResultCallback;
import capture.ScreenRecorder;
import capture.ScreenshotHelper;
import capture.ScreenshotTask;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenlatra.control.simplecontrol.controlcenter.R;
import com.fenlatra.control.simplecontrol.controlcenter.ui.component.ScreenshotActivity;
import com.fenlatra.control.simplecontrol.controlcenter.ui.component.main.MainActivity;

import util.AppRepository;
import util.DisplayUtils;
import util.RecordingUtils;

public class ServiceScreen extends Service {
    /**
     * Intent returned by the projection consent screen, stored statically so later starts can
     * reuse it; while it is null, capture commands launch ScreenshotActivity instead.
     */
    public static Intent projectionConsent;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    /**
     * Set the first time showResult adds the overlay, so addView runs at most once per service
     * instance.
     */
    public boolean viewAdded;
    public ScreenshotHelper screenshotHelper;
    public ScreenRecorder recorder;
    /**
     * Last command received, one of the values listed at onStartCommand, or 0 before any intent
     * has set it.
     */
    public int command;
    /**
     * Orientation of the last capture request; it decides which overlay side gets longSize.
     */
    public boolean landscape;
    public MediaProjectionManager projectionManager;
    public MediaProjection mediaProjection;
    public FloatingView floatingView;
    /**
     * Overlay dimensions in pixels, computed once in onCreate and swapped between width and height
     * by orientation.
     */
    public int shortSize;
    public int longSize;

    @Override
    @SuppressLint("WrongConstant")
    public final void onCreate() {
        super.onCreate();
        Intent notificationIntent = new Intent(this, MainActivity.class);
        // Android 12 and later require a mutability flag
        // on every PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId;
            synchronized (DisplayUtils.class) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // The channel id is the app name string, and the builder below uses the same
                // string, so the notification lands on this channel.
                NotificationChannel channel = new NotificationChannel(getString(R.string.app_name), "iControl",
                        NotificationManager.IMPORTANCE_LOW);
                channel.enableLights(true);
                channel.setLightColor(Color.BLUE);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                } else {
                    stopSelf();
                }
                channelId = getString(R.string.app_name);
            }
            notification = new Notification.Builder(this, channelId)
                    .setSmallIcon(R.drawable.ic_camera_while)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentIntent(pendingIntent)
                    .build();
        } else {
            // Before Android O channels do not exist, and NotificationCompat ignores the id there.
            String channelId = getString(R.string.app_name);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
            builder.setSmallIcon(R.drawable.ic_camera_while);
            builder.setContentTitle(getString(R.string.app_name));
            builder.setContentText(getString(R.string.screen_record));
            builder.setContentIntent(pendingIntent);
            notification = builder.build();
        }
        // Entering the foreground here, before any capture command is handled, keeps the service
        // running while it holds a projection.
        startForeground(12222, notification);

        projectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        final int shortSide = DisplayUtils.getShortSide(this);
        final int[] screenSize = AppRepository.getScreenSize(this);
        // Integer arithmetic truncates. For example, with shortSide 1080, margin is 86 and
        // longSize is 205 + 86 = 291. With screenSize {1080, 2340}, shortSize is 291 * 1080 / 2340
        // = 134, plus 86 = 220. A screenSize[1] of zero throws ArithmeticException.
        final int margin = shortSide * 2 / 25;
        longSize = shortSide * 19 / 100 + margin;
        shortSize = longSize * screenSize[0] / screenSize[1] + margin;

        layoutParams = new WindowManager.LayoutParams();
        // From Android O, apps may only use TYPE_APPLICATION_OVERLAY for windows over other apps,
        // so older versions fall back to TYPE_SYSTEM_ERROR.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            // FLAG_NOT_FOCUSABLE lets key input keep going to the app underneath the thumbnail.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        }
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // Anchors the overlay to the bottom-start corner; its width and height are set for each
        // result in showResult.
        layoutParams.gravity = Gravity.START | Gravity.BOTTOM;

        floatingView = new FloatingView(this);
        floatingView.setResultListener(new FloatingView.ResultListener() {
            @Override
            public void onResult(final Uri contentUri) {
                final Context context = ServiceScreen.this;
                // The play icon shows on a recording's thumbnail.
                final String type = floatingView.playIcon.getVisibility() == View.VISIBLE ? "video/*" : "image/*";
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(contentUri, type);
                    // NEW_TASK is required because the activity is started from a Service context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Grants the viewer read access to the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(intent);
                } catch (Exception e) {
                    try {
                        Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show();
                    } catch (Exception ex) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.parse(contentUri.toString().replace("file://", "content://")), type);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(intent);
                    }
                }
            }
        });

        // resultCallback is a field initializer, which runs before onCreate, so it is already set
        // when passed here.
        screenshotHelper = new ScreenshotHelper(this, resultCallback);
        recorder = new ScreenRecorder(this, resultCallback);
    }

    // Commands: 1 takes a screenshot, 2 starts recording, 3 stops recording.
    @Override
    public final int onStartCommand(Intent intent, int flags, int id) {
        // Missing extras or a null intent leave command and landscape at their previous values.
        if (intent != null) {
            command = intent.getIntExtra("data_pkg", command);
            landscape = intent.getBooleanExtra("data_id_notification", landscape);
        }
        if (command == 3) {
            // A stop request with no recording active does nothing.
            if (recorder.recording) {
                RecordingUtils.onStopRecording(recorder.context);
                // The flag is cleared before teardown, so a second stop command arriving later
                // finds nothing to do.
                recorder.recording = false;
                if (recorder.mediaRecorder != null) {
                    try {
                        recorder.mediaRecorder.stop();
                    } catch (RuntimeException e) {
                        // Thrown when no frame was encoded yet; the teardown still runs.
                        e.printStackTrace();
                    }
                    // reset and release run even when stop threw, and nulling the recorder makes
                    // later stops skip this block.
                    recorder.mediaRecorder.reset();
                    recorder.mediaRecorder.release();
                    recorder.mediaRecorder = null;
                }
                if (recorder.virtualDisplay != null) {
                    recorder.virtualDisplay.release();
                }
                if (recorder.mediaProjection != null) {
                    // Stops the projection the recorder was started with and drops its reference.
                    recorder.mediaProjection.stop();
                    recorder.mediaProjection = null;
                }
                ResultCallback callback = recorder.callback;
                // From Android Q the recorder's outputUri is preferred and outputPath is the
                // fallback; when both are null no result is shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Uri outputUri = recorder.outputUri;
                    if (outputUri == null) {
                        String outputPath = recorder.outputPath;
                        if (outputPath != null) {
                            outputUri = Uri.parse(outputPath);
                            callback.showResult(true, outputUri);
                        }
                    } else {
                        callback.showResult(true, outputUri);
                    }
                } else {
                    // Below Q the file is handed to the media scanner so other apps can see it,
                    // and the preview is loaded from the parsed path.
                    MediaScannerConnection.scanFile(recorder.context, new String[]{recorder.outputPath}, null, null);
                    Uri outputUri = Uri.parse(recorder.outputPath);
                    callback.showResult(true, outputUri);
                }
            }
        } else {
            try {
                // projectionConsent holds the consent screen result. Any live projection is stopped first so
                // only one exists. A clone is passed rather than projectionConsent itself.
                if (ServiceScreen.projectionConsent != null) {
                    if (mediaProjection != null) {
                        mediaProjection.stop();
                        mediaProjection = null;
                    }
                    // If creating the projection or starting a capture throws a RuntimeException,
                    // the catch below falls back to asking for consent again.
                    mediaProjection = projectionManager.getMediaProjection(Activity.RESULT_OK, (Intent) ServiceScreen.projectionConsent.clone());
                    // A command value other than 1 or 2 still creates the projection but starts no
                    // capture.
                    if (command == 1) {
                        screenshotHelper.landscape = landscape;
                        screenshotHelper.mediaProjection = mediaProjection;
                        // ScreenshotTask runs on the helper's handler 700 ms later, with landscape
                        // and the projection already copied onto the helper.
                        screenshotHelper.handler.postDelayed(new ScreenshotTask(screenshotHelper, mediaProjection), 700L);
                    } else if (command == 2) {
                        recorder.start(mediaProjection, landscape);
                    }
                } else {
                    // Without stored consent the consent activity opens; NEW_TASK is needed to
                    // start it from the service.
                    Intent consentIntent = new Intent(this, ScreenshotActivity.class);
                    consentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(consentIntent);
                }
            } catch (RuntimeException ignored) {
                Intent consentIntent = new Intent(this, ScreenshotActivity.class);
                consentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(consentIntent);
            }
        }
        // Service's default return is START_STICKY, so a killed service may be restarted with a
        // null intent.
        return super.onStartCommand(intent, flags, id);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // The service cannot be bound; it is driven only by start intents.
        return null;
    }

    /**
     * Shows the floating result for both screenshots and recordings. A true recording shows the play
     * icon.
     */
    public final ResultCallback resultCallback = new ResultCallback() {
        @Override
        public void showResult(boolean recording, Uri contentUri) {
            // Landscape captures get a wide overlay, portrait ones a tall one.
            if (landscape) {
                layoutParams.width = longSize;
                layoutParams.height = shortSize;
            } else {
                layoutParams.width = shortSize;
                layoutParams.height = longSize;
            }
            floatingView.setVisibility(View.VISIBLE);
            if (!viewAdded) {
                // The flag is set before addView, so an add that throws IllegalStateException is
                // not tried again.
                viewAdded = true;
                try {
                    windowManager.addView(floatingView, layoutParams);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
            // Clearing the children and re-adding contentView with new params lets each result
            // change the preview size for the current orientation.
            floatingView.removeAllViews();
            int size = floatingView.previewSize;
            // Width is always previewSize; only landscape changes the height.
            int height = landscape ? floatingView.landscapeHeight : size;
            ImageView playIcon = floatingView.playIcon;
            if (recording) {
                playIcon.setVisibility(View.VISIBLE);
            } else {
                playIcon.setVisibility(View.GONE);
            }
            // For example, with size 190 the margin is 190 * 4 / 19 = 40, and the RoundedCorners argument
            // below is 190 * 38 / 180 = 40.
            int previewMargin = size * 4 / 19;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, height);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            // Left and bottom margins of previewMargin offset the preview from the overlay's
            // corner.
            params.setMargins(previewMargin, 0, 0, previewMargin);
            View content = floatingView.contentView;
            floatingView.addView(content, params);
            floatingView.resultUri = contentUri;
            ImageView thumbnail = floatingView.thumbnailView;
            // Glide decodes at the preview size, center-crops to fill it and then rounds the
            // corners, in that order.
            RequestOptions options = new RequestOptions().override(size, height);
            MultiTransformation<Bitmap> transformations = new MultiTransformation<>(new CenterCrop(), new RoundedCorners(size * 38 / 180));
            Glide.with(thumbnail)
                    .load(contentUri)
                    .apply(options.transform(transformations))
                    .into(thumbnail);
            // Resetting translationX returns the content to its laid-out position before the 1 s
            // fade in.
            content.setAlpha(0.0F);
            content.setTranslationX(0.0F);
            content.animate().alpha(1.0F).setDuration(1000L).withEndAction(null).start();
            // hideRunnable hides the thumbnail 4 s after the latest result.
            floatingView.handler.removeCallbacks(floatingView.hideRunnable);
            floatingView.handler.postDelayed(floatingView.hideRunnable, 4000L);
        }
    };
}
