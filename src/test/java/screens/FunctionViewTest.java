/*
 * Tests FunctionView, the screen body used inside FunctionActivity, once inside the real activity
 * and once built alone with a scroll view attached. The activity test opens position 5, picks a
 * color through the row's dialog, and follows the service starts made when the screen enters and
 * leaves the front. The slider test lays out the seek bar by hand and feeds raw touch events,
 * checking that the scroll view's touches are off during the drag and back on afterwards, and that
 * the dropped position is stored.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.fenlatra.control.simplecontrol.controlcenter.R;
import com.fenlatra.control.simplecontrol.controlcenter.ui.function.FunctionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.controls.ColorPickerRow;
import app.controls.SliderRow;
import app.controls.TouchToggleScrollView;

@RunWith(RobolectricTestRunner.class)
public class FunctionViewTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Read directly to check the values the screen writes, using the same file name and private
     * mode.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("sharedpreferences", 0);

    /**
     * The color screen starts a service with data_id_notification 18 once it is in front and 19
     * once paused, and stores the accepted color.
     */
    @Test
    public void colorScreenStoresThePickedColorAndTellsTheServiceWhenInFront() {
        // KEY_POSITION 5 selects the color function, as the title check below shows.
        Intent intent = new Intent(context, FunctionActivity.class).putExtra("KEY_POSITION", 5);
        ActivityController<FunctionActivity> controller = Robolectric.buildActivity(FunctionActivity.class, intent).setup();
        // The first service started during setup carries 18 in its data_id_notification extra.
        assertEquals(18, shadowOf((Application) context).getNextStartedService().getIntExtra("data_id_notification", 0));
        // The view with id 112 sits two levels below the FunctionView, so two getParent calls
        // reach it.
        FunctionView view = (FunctionView) ((ViewGroup) controller.get().findViewById(112).getParent()).getParent();
        assertEquals(context.getString(R.string.color), view.titleView.getText().toString());
        ((ColorPickerRow) view.section.getChildAt(0)).preview.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper is drained so work posted by the dialog's positive button runs before
        // preferences are read.
        ShadowLooper.idleMainLooper();
        // Accepting the dialog straight away stores white under color_notification.
        assertEquals(Color.WHITE, prefs.getInt("color_notification", 0));
        // Pausing alone is enough to start the next service, with 19 in the same extra.
        controller.pause();
        assertEquals(19, shadowOf((Application) context).getNextStartedService().getIntExtra("data_id_notification", 0));
    }

    /**
     * Dragging the size slider turns scrolling off for the drag and stores the final position when
     * the finger lifts.
     */
    @Test
    public void sliderDragStoresTheHandleSize() {
        FunctionView view = new FunctionView(context);
        TouchToggleScrollView scrollView = new TouchToggleScrollView(context);
        // The scroll view has to be attached before touches, because the slider turns its
        // touchEnabled off and on.
        view.setScrollView(scrollView);
        view.setTitleToolbar(R.string.resize);
        // Rows are found by the string resource id of their label, here R.string.size.
        SliderRow size = view.findViewById(R.string.size);
        // An 80 px high bar: the thumb's radius is 20, so the track runs from 20 to 420.
        size.seekBar.layout(0, 0, 440, 80);
        // The press lands at x 220, the middle of the 20 to 420 track.
        size.seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 220, 40, 0));
        // Moving to x 320 is a drag, and scrolling is turned off while it lasts.
        size.seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 320, 40, 0));
        assertFalse(scrollView.touchEnabled);
        // Lifting at 320 ends the drag at 300 of the track's 400 px, three quarters of the way
        // along.
        size.seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 320, 40, 0));
        // Three quarters is stored as 75 under size_notification, and the -1 default would show if
        // nothing were written.
        assertEquals(75, prefs.getInt("size_notification", -1));
        assertTrue(scrollView.touchEnabled);
    }
}
