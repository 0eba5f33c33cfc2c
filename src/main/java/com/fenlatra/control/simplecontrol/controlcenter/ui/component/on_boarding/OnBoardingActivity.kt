/*
 * Runs a four-page onboarding pager. Next advances the pages and, on the last page, opens the
 * permission screen; Skip goes straight to the main screen. Each page change redraws the four
 * indicator dots and switches the button text to Get started on the last page. It also shows the
 * ad frame only on the first and last pages. The onboarding native ad is requested through
 * loadAds, which the adShown flag limits to one started request. The activity then installs itself
 * as AdHolder.adCallback, and its two AdCallback overrides either toggle the shimmer or retry
 * loadAds.
 */
package com.fenlatra.control.simplecontrol.controlcenter.ui.component.on_boarding

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import app.layout.binding.ViewPagerBinding
import model.OnBoardingPage
import com.fenlatra.control.simplecontrol.controlcenter.R
import com.fenlatra.control.simplecontrol.controlcenter.ui.component.main.MainActivity
import com.fenlatra.control.simplecontrol.controlcenter.ui.component.permission.PermissionActivity
import utils.ShimmerPlaceholder
import adloader.NativeAdLoader
import transformer.ZoomPageTransformer
import onboarding.OnBoardingAdapter
import ads.AdAvailability
import ads.AdCallback
import ads.AdHolder
import utils.ContextUtils

class OnBoardingActivity : BaseActivity<ViewPagerBinding>(), AdCallback {

    /**
     * Filled in initViews and shared with the pager; the page list lives in its items.
     */
    var adapter: OnBoardingAdapter? = null

    companion object {
        const val PAGE_COUNT: Int = 0;
    }

    /**
     * Becomes true once loadAds starts an ad and is never reset here, so later calls do nothing.
     */
    var adShown: Boolean = false

    override fun initViews() {
        mBinding.getStartedText.text = this.getString(R.string.next)

        adapter = OnBoardingAdapter()

        with(mBinding.pager) {
            // The qualified name is needed because inside with, adapter means the pager's own
            // property; a bare assignment would set it to itself.
            adapter = this@OnBoardingActivity.adapter
            clipToPadding = false
            // Turning off both clips lets neighbouring pages draw inside the padding, so they peek
            // in at the sides.
            clipChildren = false
            // A limit of 4 keeps all four pages built on either side of the current one, so
            // swiping never recreates them.
            offscreenPageLimit = 4
            // Overscroll is set on the pager's first child view, not on the pager itself.
            getChildAt(0).overScrollMode = View.OVER_SCROLL_ALWAYS
        }
        val compositePageTransformer = CompositePageTransformer().apply {
            // Transformers run in the order added, so ZoomPageTransformer acts after the margin on
            // each page.
            addTransformer(MarginPageTransformer(40))
            addTransformer(ZoomPageTransformer())
        }
        mBinding.pager.setPageTransformer(compositePageTransformer)
        mBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            @SuppressLint("InvalidAnalyticsName", "UseCompatLoadingForDrawables")
            override fun onPageSelected(position: Int) {
                // Only positions 0 to 3 match; any other position leaves the button text, the dots
                // and the frame as they were.
                when (position) {
                    0 -> {
                        mBinding.getStartedText.text = getString(R.string.next)
                        mBinding.indicator1.setImageResource(R.drawable.ic_view_select)
                        mBinding.indicator2.setImageResource(R.drawable.ic_view_un_select)
                        mBinding.indicator3.setImageResource(R.drawable.ic_view_un_select)
                        mBinding.indicator4.setImageResource(R.drawable.ic_view_un_select)
                        mBinding.frame.visibility = View.VISIBLE
                    }

                    1 -> {
                        mBinding.getStartedText.text = getString(R.string.next)
                        mBinding.indicator1.setImageResource(R.drawable.ic_view_un_select)
                        mBinding.indicator2.setImageResource(R.drawable.ic_view_select)
                        mBinding.indicator3.setImageResource(R.drawable.ic_view_un_select)
                        mBinding.indicator4.setImageResource(R.drawable.ic_view_un_select)
                        mBinding.frame.visibility = View.GONE
                    }

                    2 -> {
                        mBinding.getStartedText.text = getString(R.string.next)
                        mBinding.indicator1.setImageResource(R.drawable.ic_view_un_select)
                        mBinding.indicator2.setImageResource(R.drawable.ic_view_un_select)
                        mBinding.indicator3.setImageResource(R.drawable.ic_view_select)
                        mBinding.indicator4.setImageResource(R.drawable.ic_view_un_select)
                        mBinding.frame.visibility = View.GONE
                    }

                    3 -> {
                        mBinding.getStartedText.text = getString(R.string.get_started)
                        mBinding.indicator1.setImageResource(R.drawable.ic_view_un_select)
                        mBinding.indicator2.setImageResource(R.drawable.ic_view_un_select)
                        mBinding.indicator3.setImageResource(R.drawable.ic_view_un_select)
                        mBinding.indicator4.setImageResource(R.drawable.ic_view_select)
                        mBinding.frame.visibility = View.VISIBLE
                    }
                }
            }
        })
        // Four pages, matching the four indicator dots and the currentItem < 3 check in
        // initListeners.
        val pages = arrayListOf(
            OnBoardingPage(
                R.drawable.ic_guide_1,
                R.string.title_on_boarding_1,
                R.string.description_on_boarding_1
            ),
            OnBoardingPage(
                R.drawable.ic_guide_2,
                R.string.title_on_boarding_1,
                R.string.description_on_boarding_2
            ),
            OnBoardingPage(
                R.drawable.ic_guide_3,
                R.string.title_on_boarding_1,
                R.string.description_on_boarding_3
            ),
            OnBoardingPage(
                R.drawable.ic_guide_4,
                R.string.title_on_boarding_1,
                R.string.description_on_boarding_4
            )
        )
        adapter?.let {
            it.items.clear()
            it.items.addAll(pages)
            it.notifyDataSetChanged()
        }

        loadAds()
        // Set after the first load attempt, replacing any callback already held in AdHolder, such
        // as the language screen's listener.
        AdHolder.adCallback = this
    }

    /**
     * Same guard as the language screen, always for nativeOnboarding loading into frame. Once
     * adShown is true, every call does nothing.
     */
    fun loadAds() {
        if (ContextUtils.isNetworkConnected(this) && AdAvailability.isNativeOnBoardingEnabled()) {
            if (!adShown) {
                // With no ad held, adShown stays false, so a later loadAds can still start the ad
                // once nativeOnboarding is set.
                if (AdHolder.nativeOnboarding != null) {
                    ShimmerPlaceholder.show(mBinding.shimmerBinding)
                    // Set before showNativeAd so that Next taps and onAdRefresh calls made while
                    // it loads cannot start a second request.
                    adShown = true
                    NativeAdLoader.getInstance().showNativeAd(
                        this,
                        AdHolder.nativeOnboarding,
                        mBinding.frame,
                        mBinding.shimmerBinding.shimmerLayout
                    )
                } else ShimmerPlaceholder.hide(mBinding.shimmerBinding)
            }
        } else ShimmerPlaceholder.hide(mBinding.shimmerBinding)
    }

    /**
     * Ignores network, the enabled flag and adShown; only whether nativeOnboarding is set picks
     * ShimmerPlaceholder.show or ShimmerPlaceholder.hide.
     */
    override fun updateAdState() {
        if (AdHolder.nativeOnboarding != null) {
            ShimmerPlaceholder.show(mBinding.shimmerBinding)
        } else ShimmerPlaceholder.hide(mBinding.shimmerBinding)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_onboarding
    }

    override fun initListeners() {
        // Next moves to the following page; on the last page, Get started opens the permission
        // screen. loadAds does nothing after an ad has started loading.
        mBinding.getStartedText.setOnClickListener {
            loadAds()
            // Example: on page 2, currentItem becomes 3; a tap on page 3 leaves for the permission
            // screen instead.
            if (mBinding.pager.currentItem < 3) {
                mBinding.pager.currentItem = mBinding.pager.currentItem + 1
            } else {
                startActivity(Intent(this, PermissionActivity::class.java))
                // finish removes onboarding from the back stack, so Back from the permission
                // screen does not return here.
                finish()
            }
        }
        // Skip bypasses the remaining pages and the permission screen and opens the main screen
        // directly.
        mBinding.skipText.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java).apply {
                putExtra("key_tracking_screen_from", "OnBoardingActivity")
            })
            finish()
        }
    }

    /**
     * Only retries loadAds, so it has an effect only while no onboarding ad has started.
     */
    override fun onAdRefresh() {
        loadAds()
    }
}
