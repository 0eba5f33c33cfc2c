/*
 * Robolectric tests that drive three panel screens: the policy screen and its accept box, the
 * custom-controls picker, and the video recording setup. Each test builds its activity through the
 * full lifecycle, clicks views as a user would, and then checks both what the screen shows and
 * what it left behind in the app's shared preferences, repository settings, activity result or
 * started service. Tests that wait on posted or background work advance the main looper before
 * asserting, because the screens change some views only after a delay.
 */
package com.fenlatra.control.simplecontrol.controlcenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlatra.control.simplecontrol.controlcenter.R;
import com.fenlatra.control.simplecontrol.controlcenter.ui.component.CustomControlsActivity;
import com.fenlatra.control.simplecontrol.controlcenter.ui.component.PolicyActivity;
import com.fenlatra.control.simplecontrol.controlcenter.ui.component.SetupVideoActivity;
import com.fenlatra.control.simplecontrol.controlcenter.utils.custom.ViewPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.controls.ControlItemView;
import util.AppRepository;

@RunWith(RobolectricTestRunner.class)
public class PanelScreensTest {
    /**
     * The Robolectric application is the single context behind every shared preferences read and
     * every started-service check in this class.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Mode 0 is Context.MODE_PRIVATE, and the file name must match the one the screens write to,
     * or the assertions would read an empty file.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("sharedpreferences", 0);
    }

    /**
     * Accepting is guarded twice: the first button only opens the box, and the box's accept does
     * nothing until its check box is ticked.
     */
    @Test
    public void policyOkOpensTheBoxWhoseAcceptStoresAndReturnsOk() {
        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        activity.findViewById(R.id.tv_ok).performClick();
        // The OK tap must not close the screen on its own; it only reveals the policy box.
        assertFalse(activity.isFinishing());
        ViewPolicy box = activity.findViewById(R.id.dialog_policy);
        assertEquals(View.VISIBLE, box.getVisibility());
        // Accepting with the check box still clear is ignored, which the next assertion proves by
        // the activity still running.
        box.acceptText.performClick();
        assertFalse(activity.isFinishing());
        box.checkBox.setChecked(true);
        box.acceptText.performClick();
        // A real accept writes both the policy flag and a screen size string before finishing with
        // RESULT_OK.
        assertTrue(prefs().getBoolean("apply_policy", false));
        assertNotNull(prefs().getString("screen_size", null));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    /**
     * Cancelling hides the box and leaves the default RESULT_CANCELED, so the caller sees the
     * policy as declined.
     */
    @Test
    public void policyCancelClosesTheBox() {
        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        activity.findViewById(R.id.tv_ok).performClick();
        ViewPolicy box = activity.findViewById(R.id.dialog_policy);
        // Cancel stands before accept in the box's button row.
        ((android.view.ViewGroup) box.acceptText.getParent()).getChildAt(0).performClick();
        // The box hides on a posted delay, so the looper is advanced 400 ms before its visibility
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.GONE, box.getVisibility());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    /**
     * The picker fills its list from background work, so the test polls for the list, lays it out
     * by hand, and waits for the first row's icon before tapping it.
     */
    @Test
    public void customControlsArePickedSavedAndSent() {
        CustomControlsActivity activity = Robolectric.buildActivity(CustomControlsActivity.class).setup().get();
        // Polling runs against a 5-second wall-clock deadline, because the list appears only after
        // work off the main thread finishes.
        long deadline = System.currentTimeMillis() + 5000;
        RecyclerView list = null;
        // Each pass drains the main looper and then searches the whole window again, since the
        // list may be attached late.
        while (list == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            list = findList(activity.getWindow().getDecorView());
        }
        assertNotNull(list);
        // Measuring and laying out at a 1080 by 1920 size creates the row views, so getChildAt can
        // return real rows.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // With nothing saved every control starts on the available side, after the two headers.
        ControlItemView flashlight = (ControlItemView) list.getChildAt(2);
        // Row 2 is the first control row, because rows 0 and 1 are the headers.
        assertEquals(app.getString(R.string.flashlight), flashlight.title.getText().toString());
        // Glide decodes the built-in tile's icon off the main thread.
        deadline = System.currentTimeMillis() + 5000;
        // The tap is only meaningful once the icon has loaded, so this loop waits up to another 5
        // seconds for a drawable.
        while (flashlight.icon.getDrawable() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(flashlight.icon.getDrawable());
        // Tapping the icon moves the control to the saved side: the repository then holds exactly
        // one saved control.
        flashlight.icon.performClick();
        assertEquals(1, AppRepository.loadSavedControls(app).size());
        // The same tap starts a service whose data_id_notification extra must be 14.
        assertEquals(14, shadowOf(app).getNextStartedService().getIntExtra("data_id_notification", 0));
    }

    /**
     * Searches depth first in child order and returns the first RecyclerView found, or null when
     * the tree has none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        // Only ViewGroups are searched further; any other kind of view ends that branch.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Advanced rows stay hidden until the advanced switch is flipped; a bitrate pick is saved at
     * once, and the audio switch asks for microphone permission.
     */
    @Test
    public void recordSetupAppliesThePickedValueAndShowsRowsBySwitch() {
        SetupVideoActivity activity = Robolectric.buildActivity(SetupVideoActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_advance).getVisibility());
        // The rows appear after a delayed toggle, hence the 400 ms looper advance that follows.
        activity.advanceSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_advance).getVisibility());
        activity.findViewById(R.id.ll_bitrate).performClick();
        androidx.appcompat.app.AlertDialog picker = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Item 5 of the picker list is the 10000 kbps entry, and the view argument may be null.
        picker.getListView().performItemClick(null, 5, 5);
        // Shown in kbps under its title, stored in bps.
        assertEquals("10000", ((TextView) activity.findViewById(R.id.tv_bitrate)).getText().toString());
        // The same pick is stored in bps: 10000 kbps times 1000 gives 10000000.
        assertEquals(10000000, AppRepository.getVideoSettings(app).getBitrate());
        // Turning on audio recording makes the screen request permission rather than enabling the
        // option directly.
        activity.audioSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Only the first requested permission is checked, and it must be RECORD_AUDIO.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }
}
