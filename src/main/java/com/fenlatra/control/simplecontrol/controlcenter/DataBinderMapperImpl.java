/*
 * Maps Android layout resource ids to the binding objects for their inflated views, for the
 * androidx data binding library. A static table turns each R.layout id into a private constant
 * from 1 to 16. The single-view getDataBinder switches on that constant, requires the root view's
 * tag to equal the one tag string accepted for that layout, and constructs the matching binding
 * class. Ids missing from the table give null. collectDependencies hands the framework one further
 * mapper that it can also consult.
 */
package com.fenlatra.control.simplecontrol.controlcenter;

import app.layout.binding.ConstraintLayoutBinding;
import app.layout.binding.ExitAppBinding;
import app.layout.binding.GuideItemBinding;
import app.layout.binding.LanguageBinding;
import app.layout.binding.LanguageItemBinding;
import app.layout.binding.NativeAdBinding;
import app.layout.binding.NativeAdLayoutBinding;
import app.layout.binding.NativeAdMediaShimmerBinding;
import app.layout.binding.NativeAdMediaShimmerVariantBinding;
import app.layout.binding.NativeAdShimmerBinding;
import app.layout.binding.NativeAdSimpleBinding;
import app.layout.binding.OnboardingBinding;
import app.layout.binding.PermissionScreenBinding;
import app.layout.binding.RateUsBinding;
import app.layout.binding.SplashBinding;
import app.layout.binding.WallpaperChoiceBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stays
   * free to mean "layout not handled here". Each value must be unique and must match exactly one
   * case in the switch below.
   */
  private static final int LAYOUT_ACTIVITYLANGUAGE = 1;
  private static final int LAYOUT_ACTIVITYMAIN = 2;
  private static final int LAYOUT_ACTIVITYONBOARDING = 3;
  private static final int LAYOUT_ACTIVITYPERMISSION = 4;
  private static final int LAYOUT_ACTIVITYSPLASH = 5;
  private static final int LAYOUT_DIALOGCHANGEBACKGROUND = 6;
  private static final int LAYOUT_DIALOGEXITAPP = 7;
  private static final int LAYOUT_DIALOGRATEAPP = 8;
  private static final int LAYOUT_ITEMLANGUAGE = 9;
  private static final int LAYOUT_ITEMONBOARDING = 10;
  private static final int LAYOUT_SHIMMERADSSMALL = 11;
  private static final int LAYOUT_SHIMMERNATIVELANGUAGE = 12;
  private static final int LAYOUT_SHIMMERNATIVELARGE = 13;
  private static final int LAYOUT_SHIMMERNATIVELARGENEW = 14;
  private static final int LAYOUT_SHIMMERNATIVEONBOARDING = 15;
  private static final int LAYOUT_SHIMMERNATIVEPERMISSION = 16;
  /**
   * The capacity of 16 equals the number of entries. A new layout needs a constant, a put here and
   * a case in getDataBinder().
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);
  static {
    // Keys are resource ids from R.layout and values are the constants above. For example,
    // R.layout.dialog_exit_app is stored with value 7 (LAYOUT_DIALOGEXITAPP).
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_background, LAYOUT_DIALOGCHANGEBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_app, LAYOUT_DIALOGEXITAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_app, LAYOUT_DIALOGRATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_on_boarding, LAYOUT_ITEMONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_ads_small, LAYOUT_SHIMMERADSSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_native_language, LAYOUT_SHIMMERNATIVELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_native_large, LAYOUT_SHIMMERNATIVELARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_native_large_new, LAYOUT_SHIMMERNATIVELARGENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_native_on_boarding, LAYOUT_SHIMMERNATIVEONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_native_permission, LAYOUT_SHIMMERNATIVEPERMISSION);
  }
  /**
   * Builds the binding for a single root view in three steps: look up the layout, require a tag,
   * then compare that tag with the expected string. For example, layoutId R.layout.item_language
   * gives 9, the tag must equal "layout/item_language_0", and a LanguageItemBinding is returned.
   * Any other tag throws IllegalArgumentException, and the message names the tag that was
   * received.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id absent from the table yields 0, which skips the whole block and ends in the null
    // return at the bottom.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch. So for any layout in the table, a view without a tag
      // fails with a RuntimeException, while an unknown layout never has its tag read at all.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag with the "_0" suffix. Every case either returns or throws,
      // so no case falls through into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if("layout/activity_language_0".equals(tag)) {
            return new LanguageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            // The binding class names do not follow the layout names; for example, activity_main
            // builds ConstraintLayoutBinding. Trace a layout to its binding through this switch
            // rather than by name.
            return new ConstraintLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if("layout/activity_onboarding_0".equals(tag)) {
            return new OnboardingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSION: {
          if("layout/activity_permission_0".equals(tag)) {
            return new PermissionScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new SplashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANGEBACKGROUND: {
          if("layout/dialog_change_background_0".equals(tag)) {
            return new WallpaperChoiceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_background is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXITAPP: {
          if("layout/dialog_exit_app_0".equals(tag)) {
            return new ExitAppBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATEAPP: {
          if("layout/dialog_rate_app_0".equals(tag)) {
            return new RateUsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if("layout/item_language_0".equals(tag)) {
            return new LanguageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONBOARDING: {
          if("layout/item_on_boarding_0".equals(tag)) {
            return new GuideItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_on_boarding is invalid. Received: " + tag);
        }
        case  LAYOUT_SHIMMERADSSMALL: {
          if("layout/shimmer_ads_small_0".equals(tag)) {
            return new NativeAdShimmerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for shimmer_ads_small is invalid. Received: " + tag);
        }
        case  LAYOUT_SHIMMERNATIVELANGUAGE: {
          if("layout/shimmer_native_language_0".equals(tag)) {
            return new NativeAdMediaShimmerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for shimmer_native_language is invalid. Received: " + tag);
        }
        case  LAYOUT_SHIMMERNATIVELARGE: {
          if("layout/shimmer_native_large_0".equals(tag)) {
            return new NativeAdMediaShimmerVariantBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for shimmer_native_large is invalid. Received: " + tag);
        }
        case  LAYOUT_SHIMMERNATIVELARGENEW: {
          if("layout/shimmer_native_large_new_0".equals(tag)) {
            return new NativeAdBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for shimmer_native_large_new is invalid. Received: " + tag);
        }
        case  LAYOUT_SHIMMERNATIVEONBOARDING: {
          if("layout/shimmer_native_on_boarding_0".equals(tag)) {
            return new NativeAdSimpleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for shimmer_native_on_boarding is invalid. Received: " + tag);
        }
        case  LAYOUT_SHIMMERNATIVEPERMISSION: {
          if("layout/shimmer_native_permission_0".equals(tag)) {
            return new NativeAdLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for shimmer_native_permission is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids whose lookup gives 0. With the table as it is filled above, every other id
    // returns or throws inside the switch.
    return null;
  }

  /**
   * Returns a new list holding one mapper from androidx.databinding.library.baseAdapters. The
   * capacity of 1 matches that single entry.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array returns null here, before views[0] is read; reading it would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. A null tag on a layout in the table throws the same
      // RuntimeException as in the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
