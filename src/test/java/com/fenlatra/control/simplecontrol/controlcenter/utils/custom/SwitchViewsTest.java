package com.fenlatra.control.simplecontrol.controlcenter.utils.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwitchViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void viewSwitchTapTellsTheListenerItsNewState() {
        ViewSwitch viewSwitch = new ViewSwitch(context);
        List<Boolean> heard = new ArrayList<>();
        viewSwitch.setStatusResult(heard::add);
        viewSwitch.performClick();
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        viewSwitch.performClick();
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(List.of(true, false), heard);
        assertEquals(1f, viewSwitch.offBackground.getAlpha(), 0f);
    }

    @Test
    public void switchItemPassesItselfAndTheStateOn() {
        SwitchItemView item = new SwitchItemView(context);
        List<Object> heard = new ArrayList<>();
        item.bindSwitch((view, status) -> {
            heard.add(view);
            heard.add(status);
        }, true);
        item.switchView.performClick();
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertSame(item, heard.get(0));
        assertEquals(false, heard.get(1));
    }
}
