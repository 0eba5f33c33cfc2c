/*
 * Abstract binding holding a FrameLayout, an included shimmer binding, two TextViews, four
 * AppCompatImageViews and a ViewPager2, each set once from the subclass constructor's arguments.
 */
package app.layout.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ViewPagerBinding extends ViewDataBinding {
    public final FrameLayout frame;
    /**
     * OnboardingBinding passes slot 2 here, the include placed inside frame's view.
     */
    public final NativeAdMediaShimmerBaseBinding shimmerBinding;
    public final TextView getStartedText;
    public final TextView skipText;
    /**
     * indicator1 to indicator4 follow constructor argument order; OnboardingBinding fills them
     * from slots 7 to 10.
     */
    public final AppCompatImageView indicator1;
    public final AppCompatImageView indicator2;
    public final AppCompatImageView indicator3;
    public final AppCompatImageView indicator4;
    public final ViewPager2 pager;

    public ViewPagerBinding(Object bindingComponent, View view, FrameLayout frame, NativeAdMediaShimmerBaseBinding shimmerBinding, TextView getStartedText, TextView skipText, AppCompatImageView indicator1, AppCompatImageView indicator2, AppCompatImageView indicator3, AppCompatImageView indicator4, ViewPager2 pager) {
        // Requests one observed local field slot from ViewDataBinding.
        super(bindingComponent, view, 1);
        this.frame = frame;
        this.shimmerBinding = shimmerBinding;
        this.getStartedText = getStartedText;
        this.skipText = skipText;
        this.indicator1 = indicator1;
        this.indicator2 = indicator2;
        this.indicator3 = indicator3;
        this.indicator4 = indicator4;
        this.pager = pager;
    }
}
