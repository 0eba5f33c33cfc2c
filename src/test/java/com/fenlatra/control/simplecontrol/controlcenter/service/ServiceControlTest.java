/*
 * Checks the overlay service that draws the control center windows, driving it the way the app
 * does: with start commands whose "data_id_notification" extra picks the action, and with settings
 * read from the "sharedpreferences" file. Each test begins from an enabled service that has
 * overlay permission. It then changes a preference, sends another command, and reads back the
 * views that Robolectric's shadow of the service's window manager holds.
 */
package com.fenlatra.control.simplecontrol.controlcenter.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import util.AppRepository;

@RunWith(RobolectricTestRunner.class)
public class ServiceControlTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("sharedpreferences", 0);
    private ServiceControl service;

    @Before
    public void startEnabled() {
        // The grant and the enable switch are in place before the service is built, because
        // creation and the first command read them.
        ShadowSettings.setCanDrawOverlays(true);
        prefs.edit().putBoolean("ena_control_center", true).apply();
        service = Robolectric.buildService(ServiceControl.class, command(11)).create().startCommand(0, 1).get();
    }

    private Intent command(int id) {
        return new Intent(context, ServiceControl.class).putExtra("data_id_notification", id);
    }

    private List<View> windows() {
        // The shadow lists the views currently added to the service's own window manager, so it
        // shows both windows being added and windows being removed.
        return ((ShadowWindowManagerImpl) Shadow.extract(service.windowManager)).getViews();
    }

    @Test
    public void enabledServiceShowsTheEdgeHandle() {
        assertTrue(windows().contains(service.handleView));
    }

    @Test
    public void savedControlsAreRebuiltOnCommand14() {
        // Before anything is saved the overlay shows what the custom-controls screen includes: nothing.
        assertEquals(0, service.controlsView.getChildCount());
        // A JSON list with a single item, in the form the custom-controls screen saves; command 14
        // reads it back and builds one child view for each item.
        prefs.edit().putString("arr_control", "[{\"type\":1}]").apply();
        service.onStartCommand(command(14), 0, 2);
        assertEquals(1, service.controlsView.getChildCount());
    }

    @Test
    public void nightShiftLayerShowsOnCommand13() {
        assertFalse(windows().contains(service.nightView));
        prefs.edit().putBoolean("ena_night_shift", true).apply();
        service.onStartCommand(command(13), 0, 2);
        assertTrue(windows().contains(service.nightView));
        // When the layer is shown it takes an alpha of 0.8 and the colour AppRepository reports as
        // stored, so both are read straight from its layout params and background.
        assertEquals(0.8f, ((WindowManager.LayoutParams) service.nightView.getLayoutParams()).alpha, 0f);
        assertEquals(AppRepository.getNightShiftColor(context), ((ColorDrawable) service.nightView.getBackground()).getColor());
    }

    @Test
    public void turningOffRemovesTheWindowsAndStops() {
        prefs.edit().putBoolean("ena_control_center", false).apply();
        // Command 11 rereads the enable switch; when the switch is off, the service removes every
        // window it added and stops itself.
        service.onStartCommand(command(11), 0, 2);
        assertTrue(windows().isEmpty());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
