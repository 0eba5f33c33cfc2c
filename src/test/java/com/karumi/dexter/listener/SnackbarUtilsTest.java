/*
 * Tests SnackbarUtils.show, which finds a parent for a snackbar by walking up from a given view. A
 * CoordinatorLayout ancestor takes the snackbar and its action and dismissal callbacks fire in
 * that order; without one, the android.R.id.content frame is used; with neither, an
 * IllegalArgumentException is thrown. One second of virtual time is advanced after each show or
 * click so the posted show and dismiss animations complete.
 */
package com.karumi.dexter.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SnackbarUtilsTest {
    /**
     * Snackbar inflation needs Material Components theme attributes, so the plain application is
     * wrapped in a Material theme.
     */
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);

    /**
     * One second of virtual time lets the show or dismiss animation run through.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Builds coordinator, then frame, then view, so the search must climb two levels to find the
     * coordinator.
     */
    @Test
    public void showsTextActionAndCallbackInTheCoordinator() {
        CoordinatorLayout coordinator = new CoordinatorLayout(context);
        FrameLayout frame = new FrameLayout(context);
        View view = new View(context);
        frame.addView(view);
        coordinator.addView(frame);
        List<String> events = new ArrayList<>();

        // LENGTH_INDEFINITE keeps the snackbar up until the action dismisses it, so no timeout
        // dismissal can slip into the event list.
        SnackbarUtils.show(view, "Saved", Snackbar.LENGTH_INDEFINITE, "Undo", v -> events.add("clicked"),
                new BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        events.add("dismissed " + event);
                    }
                });
        idle();
        // Two children, the original frame and the snackbar, show it was added to the coordinator
        // rather than to the frame.
        assertEquals(2, coordinator.getChildCount());
        assertEquals("Saved", ((TextView) coordinator.findViewById(R.id.snackbar_text)).getText().toString());
        TextView action = coordinator.findViewById(R.id.snackbar_action);
        assertEquals("Undo", action.getText().toString());

        // The click runs the action listener first and then the dismissal callback, with the event
        // code for an action.
        action.performClick();
        idle();
        assertEquals(List.of("clicked", "dismissed " + Snackbar.Callback.DISMISS_EVENT_ACTION), events);
    }

    /**
     * No coordinator in the tree, so the snackbar must go to the frame whose id is
     * android.R.id.content.
     */
    @Test
    public void fallsBackToTheContentFrameAndThrowsWithoutOne() {
        FrameLayout content = new FrameLayout(context);
        content.setId(android.R.id.content);
        FrameLayout inner = new FrameLayout(context);
        View view = new View(context);
        inner.addView(view);
        content.addView(inner);

        // An empty action text with a null listener and callback still shows the snackbar.
        SnackbarUtils.show(view, "Saved", Snackbar.LENGTH_SHORT, "", null, null);
        idle();
        // The content frame gains the snackbar as its second child while the inner frame keeps
        // only its own view.
        assertEquals(2, content.getChildCount());
        assertEquals(1, inner.getChildCount());

        // A lone view has no coordinator and no content frame above it, so show throws with this
        // exact message.
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                () -> SnackbarUtils.show(new View(context), "Saved", Snackbar.LENGTH_SHORT, null, null, null));
        assertEquals("No suitable parent found from the given view. Please provide a valid view.", error.getMessage());
    }
}
