/*
 * Robolectric tests for the first-run chain: splash, language, onboarding, permission and main
 * screen. Each test starts one screen, acts on it, and reads the intent it queued through the
 * shadow application, checking both the target class and the key_tracking_screen_from extra naming
 * the sender. Long virtual waits on the main looper let ad and countdown timeouts expire without
 * real ads. The language test also sets the shared GlobalApp instance and the static AdHolder
 * slot, which is process-wide state the screen reads.
 */
package com.fenlatra.control.simplecontrol.controlcenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlatra.control.simplecontrol.controlcenter.R;
import com.fenlatra.control.simplecontrol.controlcenter.app.GlobalApp;
import com.fenlatra.control.simplecontrol.controlcenter.ui.component.language.LanguageActivity;
import com.fenlatra.control.simplecontrol.controlcenter.ui.component.main.MainActivity;
import com.fenlatra.control.simplecontrol.controlcenter.ui.component.on_boarding.OnBoardingActivity;
import com.fenlatra.control.simplecontrol.controlcenter.ui.component.permission.PermissionActivity;
import com.fenlatra.control.simplecontrol.controlcenter.ui.component.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import ads.AdHolder;
import common.LanguageAdapter;
import common.LanguageItem;
import nativead.AdHandle;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * Every started activity is recorded on this application's shadow, where tests read them back
     * in start order.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls walk through the
     * started activities one by one.
     */
    private String nextActivity() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * With no ads arriving, the splash has to time out within 30 seconds of virtual time and open
     * the language screen exactly once.
     */
    @Test
    public void splashGivesUpOnItsAdsAndOpensTheLanguageScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing 30 virtual seconds runs every pending ad timeout and countdown callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Intent language = shadowOf(app).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        // The tracking extra names the sending screen by its simple class name.
        assertEquals("SplashActivity", language.getStringExtra("key_tracking_screen_from"));
        // A second queued intent here would mean the splash opened the next screen twice.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(splash.isFinishing());
        // The splash also records the user_global flag in shared preferences before leaving.
        assertTrue(app.getSharedPreferences("sharedpreferences", 0).getBoolean("user_global", false));
    }

    /**
     * Pressing back and destroying the splash must cancel its pending navigation, so no screen
     * opens when the timers would have fired.
     */
    @Test
    public void backDuringTheCountdownLeavesNothingToOpenLater() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        // The controller is taken through pause, stop and destroy so any callback tied to the
        // lifecycle is torn down before time is advanced.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Seeds the current language, checks the list marks it, then picks another entry and confirms
     * the pick is saved and onboarding opens next.
     */
    @Test
    public void languageListMarksTheCurrentOneAndDoneStoresThePick() {
        // GlobalApp.instance is shared state that the language screen reads to decide which row
        // starts checked.
        GlobalApp.instance.currentLanguage = LanguageItem.of("vi");
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        RecyclerView list = activity.mBinding.recyclerView;
        LanguageAdapter adapter = (LanguageAdapter) list.getAdapter();
        // There are eight languages, and the seeded current one, vi, sits at index 7.
        assertEquals(8, adapter.getItemCount());
        assertEquals("vi", adapter.items.get(7).code);
        // The shimmer placeholder must already be gone once setup returns, so the list is live.
        assertEquals(View.GONE, activity.mBinding.shimmerBinding.getRoot().getVisibility());
        // A 4000 px tall layout is large enough for all eight rows to exist as child views.
        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);
        assertTrue(((RadioButton) list.getChildAt(7).findViewById(R.id.checkbox_language)).isChecked());
        // Row 2 is the es entry, as the stored value checked further down shows.
        list.getChildAt(2).performClick();
        // Choosing a language reveals the done image, which stays hidden until a pick is made.
        assertEquals(View.VISIBLE, activity.mBinding.image.getVisibility());
        // After the tap the screen waits for the click slot's ad: the first slot's ad arriving later stays out.
        View firstAd = new View(app);
        // Publishing an ad handle in the static nativeLanguage slot and signalling preloaded
        // imitates the first slot's ad landing after the tap.
        AdHolder.nativeLanguage = new AdHandle(firstAd);
        AdHolder.preloaded(AdHolder.nativeLanguage);
        // The slot is cleared again so this stray handle cannot reach later code.
        AdHolder.nativeLanguage = null;
        // Having no parent proves the late ad view was never attached to the screen.
        assertNull(firstAd.getParent());
        // The done tap stores the picked code under KEY_LANGUAGE and moves on to onboarding.
        activity.mBinding.image.performClick();
        assertEquals("es", app.getSharedPreferences("sharedpreferences", 0).getString("KEY_LANGUAGE", null));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("LanguageActivity", next.getStringExtra("key_tracking_screen_from"));
    }

    /**
     * The pager holds four pages; the button advances through them, turns into get started on the
     * last page, and then opens the permission screen, while skip opens the main screen.
     */
    @Test
    public void onboardingPagesOnToThePermissionScreen() {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        // The loop below relies on this count, clicking three times to go from page 0 to page 3.
        assertEquals(4, activity.mBinding.pager.getAdapter().getItemCount());
        // Each click has to move exactly one page, so the current item must equal the loop counter
        // after the looper idles.
        for (int page = 1; page < 4; page++) {
            activity.mBinding.getStartedText.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, activity.mBinding.pager.getCurrentItem());
        }
        // Only on the last page does the button read get_started, and a click there leaves the
        // pager.
        assertEquals(app.getString(R.string.get_started), activity.mBinding.getStartedText.getText().toString());
        activity.mBinding.getStartedText.performClick();
        assertEquals(PermissionActivity.class.getName(), nextActivity());
        // Skip is still clickable after get started was pressed and goes straight to the main
        // screen.
        activity.mBinding.skipText.performClick();
        assertEquals(MainActivity.class.getName(), nextActivity());
    }

    /**
     * Continue on the permission screen must lead to the main screen.
     */
    @Test
    public void permissionContinueOpensTheMainScreen() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        activity.mBinding.continueButton.performClick();
        assertEquals(MainActivity.class.getName(), nextActivity());
    }
}
