/*
 * Tests under Robolectric what the ad layer does when no ad is filled, and what the consent step
 * stores. Ads load with unit id "unit", which gets no fill here, and the main looper is then idled
 * so that queued callbacks run before the assertions.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenlatra.control.simplecontrol.controlcenter.R;
import com.fenlatra.control.simplecontrol.controlcenter.ui.component.RemoveViewsAdListener;
import com.fenlatra.control.simplecontrol.controlcenter.ui.component.main.CMP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adloader.NativeAdLoader;
import prefs.PrefsHolder;

@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    @Test
    public void nativeAdWithNoFillLeavesTheFrameEmpty() {
        FrameLayout frame = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.layout_frame_native, null);
        ShimmerFrameLayout shimmer = frame.findViewById(R.id.shimmer_native_large);
        // RemoveViewsAdListener is given the frame, so a failed load should leave it empty,
        // shimmer included.
        NativeAdLoader.getInstance().loadNativeAd(activity, "unit", R.layout.layout_native_large, frame, shimmer,
                new RemoveViewsAdListener(frame));
        // Runs every task posted to the main thread, the ad callbacks included.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void preloadWithNoFillTellsTheWaitingScreenToDropItsPlaceholder() {
        List<String> heard = new ArrayList<>();
        // adCallback is static on AdHolder, so this listener stays set for later code in the same
        // process.
        AdHolder.adCallback = new AdCallback() {
            @Override
            public void updateAdState() {
                heard.add("update");
            }

            @Override
            public void hideLoading() {
                heard.add("hide");
            }
        };
        NativeAdLoader.getInstance().loadNativeAd(activity, "unit", R.layout.layout_native_on_boarding,
                new NativeOnBoardingCallback());
        shadowOf(Looper.getMainLooper()).idle();
        // No ad is stored for onboarding, and the waiting screen first updates its ad state and
        // then hides its loading placeholder, in that order.
        assertNull(AdHolder.nativeOnboarding);
        assertEquals(List.of("update", "hide"), heard);
    }

    @Test
    public void consentNeedsNoFormSoTheMainScreenKeepsThatAnswer() {
        // AdHolder is initialised with the activity before the consent flow runs.
        AdHolder.init(activity);
        // Runs consent with the test device id; afterwards user_global is expected to be set and
        // consent_app to stay false.
        new CMP(activity, new String[]{PrefsHolder.TEST_DEVICE_ID}).initializeConsentManagementPlatform();
        assertTrue(PrefsHolder.prefs.getBoolean("user_global", false));
        assertFalse(PrefsHolder.prefs.getBoolean("consent_app", false));
    }
}
