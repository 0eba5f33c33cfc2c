package capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjection;
import android.net.Uri;
import android.view.Display;
import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaRecorder;

import settings.VideoSettings;

@RunWith(RobolectricTestRunner.class)
public class CaptureTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A granted projection; its system side answers nothing. */
    private MediaProjection projection() {
        IMediaProjection system = (IMediaProjection) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IMediaProjection.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
        return new MediaProjection(context, system);
    }

    private Display display(String name) {
        for (Display display : ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)).getDisplays()) {
            if (name.equals(display.getName())) {
                return display;
            }
        }
        throw new AssertionError("no display " + name);
    }

    @Test
    public void tapOnTheThumbnailHandsItsUriOnAndHidesIt() {
        FloatingView view = new FloatingView(context);
        List<Uri> opened = new ArrayList<>();
        view.setShowEndResult(opened::add);
        view.addView(view.contentView);
        view.resultUri = Uri.parse("content://media/external/images/media/7");
        view.contentView.performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(List.of(view.resultUri), opened);
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void screenshotMirrorsTheWholeScreenTurnedForLandscape() {
        ScreenshotHelper helper = new ScreenshotHelper(context, (status, uri) -> { });
        helper.landscape = true;
        new ScreenshotTask(helper, projection()).run();
        Display display = display("screenshot");
        assertEquals(470, display.getWidth());
        assertEquals(320, display.getHeight());
    }

    @Test
    public void recordingTakesTheStoredSettings() {
        VideoSettings settings = new VideoSettings();
        settings.setResolution(7);
        settings.setAdvanceEnabled(true);
        settings.setBitrate(2000 * 1000);
        settings.setFrameRate(60);
        context.getSharedPreferences("sharedpreferences", 0).edit().putString("record", new Gson().toJson(settings)).apply();
        ScreenRecorder recorder = new ScreenRecorder(context, (status, uri) -> { });
        recorder.start(projection(), false);
        ShadowMediaRecorder shadow = shadowOf(recorder.mediaRecorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());
        assertEquals(360, shadow.getVideoWidth());
        assertEquals(528, shadow.getVideoHeight());
        assertEquals(2000 * 1000, shadow.getVideoEncodingBitRate());
        assertEquals(60, shadow.getVideoFrameRate());
        assertEquals(528, display("record").getHeight());
        assertTrue(context.getSharedPreferences("sharedpreferences", 0).getBoolean("ena_recording", false));
    }
}
