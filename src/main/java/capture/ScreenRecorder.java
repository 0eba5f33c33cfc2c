package capture;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

import settings.VideoSettings;
import util.AppRepository;
import util.RecordingUtils;

/**
 * Records the screen with MediaRecorder on a VirtualDisplay of the projection, with the settings
 * stored under "record". Its owner stops it: it stops mediaRecorder, releases virtualDisplay and
 * mediaProjection and shows outputUri (Android 10 and later) or outputPath.
 */
public class ScreenRecorder {
    public final Context context;
    public final ResultCallback callback;
    public boolean recording;
    public MediaRecorder mediaRecorder;
    public VirtualDisplay virtualDisplay;
    public MediaProjection mediaProjection;
    public Uri outputUri;
    public String outputPath;

    public ScreenRecorder(Context context, ResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void start(MediaProjection projection, boolean landscape) {
        VideoSettings settings = AppRepository.getVideoSettings(context);
        // Bitrate, frame rate and audio are the advanced settings; with advanced off their defaults apply.
        VideoSettings advanced = settings.isAdvanceEnabled() ? settings : new VideoSettings();
        boolean audio = advanced.isAudioEnabled() && context.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
        int[] size = getVideoSize(settings.getResolution(), landscape);
        String name = "Record_" + System.currentTimeMillis() + ".mp4";
        MediaRecorder recorder = new MediaRecorder();
        ParcelFileDescriptor file = null;
        try {
            if (audio) {
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            }
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
                outputUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                outputPath = null;
                file = resolver.openFileDescriptor(outputUri, "rw");
                recorder.setOutputFile(file.getFileDescriptor());
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                dir.mkdirs();
                outputUri = null;
                outputPath = new File(dir, name).getAbsolutePath();
                recorder.setOutputFile(outputPath);
            }
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setVideoSize(size[0], size[1]);
            recorder.setVideoEncodingBitRate(advanced.getBitrate());
            recorder.setVideoFrameRate(advanced.getFrameRate());
            if (audio) {
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                recorder.setAudioChannels(advanced.getAudioChannels());
                recorder.setAudioSamplingRate(advanced.getSampleRate());
                recorder.setAudioEncodingBitRate(advanced.getAudioBitrate());
            }
            // The recorder keeps its own copy of the file descriptor from here.
            recorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            recorder.release();
            return;
        } finally {
            if (file != null) {
                try {
                    file.close();
                } catch (IOException ignored) {
                }
            }
        }
        mediaRecorder = recorder;
        mediaProjection = projection;
        // From Android 14 a projection takes a callback before its first display.
        projection.registerCallback(new MediaProjection.Callback() { }, null);
        virtualDisplay = projection.createVirtualDisplay("record", size[0], size[1],
                context.getResources().getDisplayMetrics().densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
        recorder.start();
        recording = true;
        AppRepository.setRecordingEnabled(context, true);
    }

    /**
     * The video size for a resolution code: 1 is the screen's own size, the others give the short
     * side (7 = 360p, 4 = 480p, 5 = 720p, 6 = 1080p, 8 = 1440p) with the screen's ratio.
     */
    private int[] getVideoSize(int resolution, boolean landscape) {
        int[] screen = RecordingUtils.getCaptureSize(context, false);
        int shortSide;
        switch (resolution) {
            case 7:
                shortSide = 360;
                break;
            case 4:
                shortSide = 480;
                break;
            case 5:
                shortSide = 720;
                break;
            case 6:
                shortSide = 1080;
                break;
            case 8:
                shortSide = 1440;
                break;
            default:
                shortSide = screen[0];
        }
        // Encoders take even sizes only.
        int longSide = screen[1] * shortSide / screen[0] / 2 * 2;
        shortSide = shortSide / 2 * 2;
        return landscape ? new int[]{longSide, shortSide} : new int[]{shortSide, longSide};
    }
}
