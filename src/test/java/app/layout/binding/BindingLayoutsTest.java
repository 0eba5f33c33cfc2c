/*
 * Checks the generated data-binding mapper against the app's layouts under Robolectric. bind
 * inflates a layout, asks the mapper for its binding and confirms that the binding is the one
 * stored on the root's tag. The tests then compare binding fields with the view ids they should
 * hold. The second test covers roots without a valid layout tag and layout ids the mapper does not
 * know.
 */
package app.layout.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.fenlatra.control.simplecontrol.controlcenter.DataBinderMapperImpl;
import com.fenlatra.control.simplecontrol.controlcenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    private <T extends ViewDataBinding> T bind(int layoutId) {
        // Inflated against a spare FrameLayout with attachToRoot false, so the root gets layout
        // parameters but no parent.
        View root = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
        @SuppressWarnings("unchecked")
        T binding = (T) mapper.getDataBinder(null, root, layoutId);
        // The mapper must leave the binding on the root's dataBinding tag, so that a later lookup
        // returns the same object.
        assertSame(binding, root.getTag(R.id.dataBinding));
        return binding;
    }

    @Test
    public void screensBindTheirViewsAndIncludes() {
        RecyclerShimmerBinding language = bind(R.layout.activity_language);
        assertEquals(R.id.rcl_language, language.recyclerView.getId());
        assertEquals(R.id.iv_done, language.image.getId());
        // The root of an included shimmer must sit directly inside the screen's frame, where the
        // ad will stand.
        assertSame(language.frame, language.shimmerBinding.getRoot().getParent());
        assertNotNull(language.shimmerBinding.shimmerLayout);

        ViewPagerBinding onboarding = bind(R.layout.activity_onboarding);
        assertEquals(R.id.view_pager2, onboarding.pager.getId());
        assertEquals(R.id.tv_skip, onboarding.skipText.getId());
        assertEquals(R.id.tv_get_start, onboarding.getStartedText.getId());
        assertEquals(R.id.view_4, onboarding.indicator4.getId());
        assertSame(onboarding.frame, onboarding.shimmerBinding.getRoot().getParent());

        PermissionBinding permission = bind(R.layout.activity_permission);
        assertEquals(R.id.btn_continue, permission.continueButton.getId());
        assertEquals(R.id.fr_allow, permission.allowFrame.getId());
        assertSame(permission.loadingFrame, permission.shimmerBinding.getRoot().getParent());

        DialogBinding exit = bind(R.layout.dialog_exit_app);
        assertEquals(R.id.tv_cancel, exit.cancelText.getId());
        assertEquals(R.id.tv_exit_app, exit.exitAppText.getId());
        assertNotNull(exit.shimmerBinding.shimmerLayout);

        WallpaperChoiceBaseBinding wallpaper = bind(R.layout.dialog_change_background);
        assertEquals(R.id.rb_wallpaper, wallpaper.wallpaperRadio.getId());
        assertEquals(R.id.rb_gallery, wallpaper.galleryRadio.getId());
        assertEquals(R.id.rb_tran, wallpaper.transparentRadio.getId());

        // Dialogs and list items are cast to their binding types to reach one field each.
        assertEquals(R.id.simpleRatingBar, ((RatingBaseBinding) bind(R.layout.dialog_rate_app)).ratingBar.getId());
        assertEquals(R.id.img_language, ((LanguageItemBaseBinding) bind(R.layout.item_language)).imgLanguage.getId());
        assertEquals(R.id.tv_des, ((GuideItemBaseBinding) bind(R.layout.item_on_boarding)).descText.getId());
        // The main and splash screens are checked only to bind at all.
        assertNotNull(bind(R.layout.activity_main));
        assertNotNull(bind(R.layout.activity_splash));
        // Every shimmer layout must also produce a binding on its own.
        for (int shimmer : new int[] {R.layout.shimmer_ads_small, R.layout.shimmer_native_on_boarding,
                R.layout.shimmer_native_permission, R.layout.shimmer_native_large}) {
            assertNotNull(bind(shimmer));
        }
    }

    @Test
    public void wrongOrMissingTagIsRefused() {
        View untagged = new View(context);
        // A view with no layout tag makes the mapper throw.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, untagged, R.layout.dialog_exit_app));
        View wrong = new View(context);
        // A tag that names the right layout but has an unknown suffix is refused, and the message
        // names the layout and repeats the tag.
        wrong.setTag("layout/dialog_exit_app_1");
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, wrong, R.layout.dialog_exit_app));
        assertEquals("The tag for dialog_exit_app is invalid. Received: layout/dialog_exit_app_1", error.getMessage());
        // An id the mapper does not map gives null rather than an error, even when a tag is
        // present.
        assertNull(mapper.getDataBinder(null, wrong, R.layout.item_language + 100000));
    }
}
