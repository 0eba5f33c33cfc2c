/*
 * Tests the capture service, which covers screenshots, screen recording and the floating thumbnail
 * of the result. The action comes from the "data_pkg" extra: as the tests use it, 1 is a
 * screenshot, 2 is recording and 3 is a stop. Consent to capture is held in the static
 * ServiceScreen.projectionConsent. Without it, command 1 opens ScreenshotActivity, which asks
 * Android for consent; on a grant it stores the result and restarts the service. grant builds a
 * consent result whose binder carries a proxy IMediaProjection that records the name of every
 * method called on it in asked, so tests can see start and stop reach the projection. The static
 * consent is cleared after each test.
 */
package com.fenlatra.control.simplecontrol.controlcenter.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.media.MediaRecorder;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Binder;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;


import com.fenlatra.control.simplecontrol.controlcenter.ui.component.ScreenshotActivity;
import com.fenlatra.control.simplecontrol.controlcenter.app.TestGlobalApp;
import com.fenlatra.control.simplecontrol.controlcenter.ui.component.main.MainActivity;

import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import settings.VideoSettings;
import util.AppRepository;

@RunWith(RobolectricTestRunner.class)
public class ServiceScreenTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /** What the granted projection was asked by the app, in order. */
    private final List<String> asked = new ArrayList<>();

    @After
    public void forgetConsent() {
        // projectionConsent is static and outlives the service, so without this a grant made in
        // one test would let the next test capture without asking.
        ServiceScreen.projectionConsent = null;
    }

    /** The result Android's consent screen hands back: it carries the projection the user granted. */
    private Intent grant() {
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (proxy, method, args) -> {
                    asked.add(method.getName());
                    // Methods that return a primitive boolean need a real value, because a null
                    // would fail when unboxed; every other method returns null.
                    return method.getReturnType() == boolean.class ? false : null;
                });
        Binder binder = new Binder();
        // attachInterface makes IMediaProjection.Stub.asInterface on this binder return the proxy
        // itself, so when the framework reads the extra its calls reach the proxy directly rather
        // than through a remote call.
        binder.attachInterface(projection, IMediaProjection.Stub.DESCRIPTOR);
        Intent data = new Intent();
        data.putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, binder);
        return data;
    }

    /**
     * The service is created and sent one start command, so onStartCommand has already run once
     * with the given action when the service is returned.
     */
    private ServiceScreen start(int command) {
        return Robolectric.buildService(ServiceScreen.class, new Intent().putExtra("data_pkg", command))
                .create().startCommand(0, 1).get();
    }

    private List<View> windows(ServiceScreen service) {
        return ((ShadowWindowManagerImpl) Shadow.extract(service.windowManager)).getViews();
    }

    private ScreenshotActivity consentScreen() {
        start(1);
        // With no consent stored, command 1 opens the consent screen instead of capturing.
        Intent opened = shadowOf(context).getNextStartedActivity();
        assertEquals(ScreenshotActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(ScreenshotActivity.class, opened).setup().get();
    }

    @Test
    public void captureWithoutConsentAsksForItAndAGrantRestartsTheService() {
        ScreenshotActivity activity = consentScreen();
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        MediaProjectionManager manager = (MediaProjectionManager) context.getSystemService(Application.MEDIA_PROJECTION_SERVICE);
        // The consent screen has to launch the system's own capture-consent activity, and that
        // activity is identified by its component.
        assertEquals(manager.createScreenCaptureIntent().getComponent(), consent.getComponent());
        Intent granted = grant();
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, granted);
        assertSame(granted, ServiceScreen.projectionConsent);
        Intent restart = shadowOf(context).getNextStartedService();
        assertEquals(ServiceScreen.class.getName(), restart.getComponent().getClassName());
        // The restart carries no action code, so it only wakes the service with the consent now
        // stored.
        assertFalse(restart.hasExtra("data_pkg"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedConsentStoresNothing() {
        ScreenshotActivity activity = consentScreen();
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(consent, Activity.RESULT_CANCELED, null);
        assertNull(ServiceScreen.projectionConsent);
        assertNull(shadowOf(context).getNextStartedService());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void screenshotMirrorsTheScreenThroughTheStoredConsent() {
        ServiceScreen.projectionConsent = grant();
        start(1);
        // Only start is recorded, because the stored consent is used at once and nothing asks
        // again.
        assertEquals(List.of("start"), asked);
        // 700 ms of main-looper time lets the capture's delayed work run; the screen is then
        // mirrored into a display named "screenshot", which appears among the DisplayManager's
        // displays.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        boolean mirrored = false;
        for (Display display : ((DisplayManager) context.getSystemService(Application.DISPLAY_SERVICE)).getDisplays()) {
            mirrored |= "screenshot".equals(display.getName());
        }
        assertTrue(mirrored);
    }

    @Test
    public void recordingTakesTheStoredSettingsAndShowsItsThumbnailWhenStopped() {
        VideoSettings settings = new VideoSettings();
        // These settings are stored as JSON under "record", where the service reads them when
        // recording starts; the assertions below expect a video width of 360 and a frame rate of
        // 60 from them.
        settings.setResolution(7);
        settings.setAdvanceEnabled(true);
        settings.setFrameRate(60);
        context.getSharedPreferences("sharedpreferences", 0).edit().putString("record", new Gson().toJson(settings)).apply();
        ServiceScreen.projectionConsent = grant();
        ServiceScreen service = start(2);
        ShadowMediaRecorder recorder = shadowOf(service.recorder.mediaRecorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertEquals(360, recorder.getVideoWidth());
        assertEquals(60, recorder.getVideoFrameRate());
        // Command 3 ends the recording: the recorder stops, the projection receives stop, the
        // stored recording flag turns false, and the thumbnail window appears with a play icon and
        // points at the recorder's output URI.
        service.onStartCommand(new Intent().putExtra("data_pkg", 3), 0, 2);
        assertFalse(service.recorder.recording);
        assertTrue(asked.contains("stop"));
        assertFalse(AppRepository.isRecordingEnabled(context));
        assertTrue(windows(service).contains(service.floatingView));
        assertEquals(View.VISIBLE, service.floatingView.playIcon.getVisibility());
        assertEquals(service.recorder.outputUri, service.floatingView.resultUri);
        service.floatingView.contentView.performClick();
        assertEquals("video/*", shadowOf(context).getNextStartedActivity().getType());
    }

    @Test
    public void aStopBeforeAnyFrameStillEndsTheRecordingAndShowsIt() {
        ServiceScreen.projectionConsent = grant();
        ServiceScreen service = start(2);
        // Android's recorder throws from stop when no frame was encoded yet.
        service.recorder.mediaRecorder = new MediaRecorder() {
            @Override
            public void stop() {
                throw new IllegalStateException("stop failed");
            }
        };
        // Even though the recorder's stop throws, the projection still receives stop and the
        // thumbnail is still shown, so a failed recorder does not leave capture running.
        service.onStartCommand(new Intent().putExtra("data_pkg", 3), 0, 2);
        assertTrue(asked.contains("stop"));
        assertTrue(windows(service).contains(service.floatingView));
    }

    @Test
    public void tapOnAThumbnailOpensItInAViewerAndHidesIt() {
        ServiceScreen service = start(3);
        Uri shot = Uri.parse("content://media/external/images/media/7");
        // Passing false marks the result as a picture rather than a video, which is why the play
        // icon stays gone and the viewer is asked for an image type.
        service.resultCallback.showResult(false, shot);
        assertTrue(windows(service).contains(service.floatingView));
        // On the portrait screen the thumbnail window stands narrower than tall.
        assertTrue(service.layoutParams.width < service.layoutParams.height);
        assertEquals(View.GONE, service.floatingView.playIcon.getVisibility());
        service.floatingView.contentView.performClick();
        Intent viewer = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(shot, viewer.getData());
        assertEquals("image/*", viewer.getType());
        // The hiding is seen only after a second of looper time, so it is not checked straight
        // after the tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, service.floatingView.getVisibility());
    }

    @Test
    public void captureControlsSendTheirCommands() {
        ShadowSettings.setCanDrawOverlays(true);
        context.getSharedPreferences("sharedpreferences", 0).edit().putBoolean("ena_control_center", true)
                .putString("arr_control", "[{\"type\":1},{\"type\":2},{\"type\":3}]").apply();
        // The control service reads arr_control when it starts, so its child views follow the
        // three saved types in the same order.
        ServiceControl control = Robolectric.buildService(ServiceControl.class).create().startCommand(0, 1).get();
        ViewGroup controls = control.controlsView;
        // The saved controls: flashlight, screenshot, record.
        controls.getChildAt(1).performClick();
        assertEquals(1, shadowOf(context).getNextStartedService().getIntExtra("data_pkg", 0));
        controls.getChildAt(2).performClick();
        assertEquals(2, shadowOf(context).getNextStartedService().getIntExtra("data_pkg", 0));
        // Once recording is marked as on, the same record control sends command 3 to stop instead
        // of command 2.
        AppRepository.setRecordingEnabled(context, true);
        controls.getChildAt(2).performClick();
        Intent stop = shadowOf(context).getNextStartedService();
        assertEquals(ServiceScreen.class.getName(), stop.getComponent().getClassName());
        assertEquals(3, stop.getIntExtra("data_pkg", 0));
    }

    @Test
    public void appStartRunsTheRestartWorkerOnce() {
        // TestGlobalApp's executors only queue work, and the app's start has already enqueued the
        // restart worker there.
        List<Runnable> pending = ((TestGlobalApp) context).pending;
        // The work runs on the background executor and starts on the main thread.
        do {
            // Running one task can queue more, so the loop continues until the list is empty; it
            // idles the main looper after each task so that service starts posted there take
            // place.
            pending.remove(0).run();
            ShadowLooper.idleMainLooper();
        } while (!pending.isEmpty());
        List<String> started = new ArrayList<>();
        // getAllStartedServices keeps every start, unlike getNextStartedService, which consumes
        // them one at a time.
        for (Intent intent : shadowOf(context).getAllStartedServices()) {
            started.add(intent.getComponent().getClassName());
        }
        assertTrue(started.contains(ServiceControl.class.getName()));
        assertTrue(started.contains(ServiceScreen.class.getName()));
        // Opening the main screen enqueues no second run, which would repeat the last capture.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(pending.isEmpty());
    }
}
