/*
 * Shows a fixed list of languages and lets the user pick one. On Done it saves the chosen code to
 * preferences, sets it as GlobalApp's current language and opens onboarding. A native ad is loaded
 * into frame when the screen starts. The first tap on a language swaps in the click ad, once,
 * unless ads are disabled. loadAd serves both paths, and the click handler resets the adShown flag
 * that loadAd sets so that the second ad can load.
 */
package com.fenlatra.control.simplecontrol.controlcenter.ui.component.language

import android.content.Intent
import android.util.Log
import android.view.View
import ads.AdAvailability
import ads.AdHolder
import nativead.AdHandle
import com.fenlatra.control.simplecontrol.controlcenter.R
import com.fenlatra.control.simplecontrol.controlcenter.app.GlobalApp
import utils.ShimmerPlaceholder
import base.BaseActivity
import common.LanguageAdListener
import common.LanguageAdapter
import common.LanguageItem
import app.layout.binding.RecyclerShimmerBinding
import adloader.NativeAdLoader
import com.fenlatra.control.simplecontrol.controlcenter.ui.component.on_boarding.OnBoardingActivity
import util.AppRepository
import utils.ContextUtils

class LanguageActivity : BaseActivity<RecyclerShimmerBinding>() {

    /**
     * Holds the rows; the click lambda reaches back through this field to update the selection
     * flags.
     */
    private var adapter: LanguageAdapter? = null
    /**
     * Stays null until a row is tapped; Done saves a language only when it is set.
     */
    private var selectedItem: LanguageItem? = null

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }

    /**
     * Set by loadAd when an ad request starts; while it is true, loadAd does nothing.
     */
    var adShown: Boolean = false
    /**
     * Cleared after the first tap, so the click ad is requested at most once per screen.
     */
    var autoShowAd: Boolean = true

    override fun initViews() {
        loadAd(AdHolder.nativeLanguage)
        AdHolder.adCallback = LanguageAdListener(this, AdHolder.nativeLanguage)
        adapter = LanguageAdapter(this) { item ->
            adapter?.items?.forEach { it.selected = it.code == item.code }
            adapter?.notifyDataSetChanged()
            selectedItem = item
            // Done is made visible on the first pick and stays visible for later picks.
            mBinding.image.visibility = View.VISIBLE
            if (autoShowAd && !AppRepository.isAdsDisabled(this)) {
                Log.d("TAG", "initViews: click item")
                // Reset so the guard in loadAd lets the click ad through even though the start ad
                // already set the flag.
                adShown = false
                loadAd(AdHolder.nativeLanguageClick)
                AdHolder.adCallback = LanguageAdListener(this, AdHolder.nativeLanguageClick)
                autoShowAd = false
            }
        }
        mBinding.recyclerView.adapter = adapter

        val languageList = ArrayList<LanguageItem>().apply {
            preferences.getString("KEY_LANGUAGE", "en")
            add(LanguageItem("English", "en", false, R.drawable.ic_english))
            add(LanguageItem("Hindi", "hi", false, R.drawable.ic_hindi))
            add(LanguageItem("Spanish", "es", false, R.drawable.ic_spanish))
            add(LanguageItem("French", "fr", false, R.drawable.ic_france))
            add(LanguageItem("Portuguese", "pt", false, R.drawable.ic_portugal))
            add(LanguageItem("Korean", "ko", false, R.drawable.ic_korean))
            add(LanguageItem("German", "de", false, R.drawable.ic_german))
            add(LanguageItem("Italian", "it", false, R.drawable.ic_italian))

            // The app's current language replaces the last entry when it is not listed yet
            if (GlobalApp.instance.currentLanguage != null && !contains(GlobalApp.instance.currentLanguage)) {
                // With the eight built-in entries, Italian at index 7 is dropped and the current
                // language is appended, so the list still has eight rows.
                this.remove(this[this.size - 1])
                GlobalApp.instance.currentLanguage?.let { this.add(it) }
            }
        }

        adapter?.let {
            it.items.clear()
            it.items.addAll(languageList)
            it.notifyDataSetChanged()
        }
        // Caches one view per row, so scrolling back reuses row views without rebinding them.
        mBinding.recyclerView.setItemViewCacheSize(languageList.size)
    }

    override fun getLayoutId(): Int = R.layout.activity_language
    override fun initListeners() {
        // Done keeps the chosen language as the current one and goes on to onboarding.
        mBinding.image.setOnClickListener {
            // With no selection, the stored language is left unchanged, but onboarding still
            // opens.
            selectedItem?.let {
                preferences.edit().putString("KEY_LANGUAGE", it.code).apply()
                GlobalApp.instance.currentLanguage = it
            }
            startActivity(
                Intent(this, OnBoardingActivity::class.java).putExtra("key_tracking_screen_from", javaClass.simpleName)
            )
            finish()
        }
    }

    /**
     * Loads at most once while adShown is true; with no network, the language ad disabled or a
     * null handle, ShimmerPlaceholder.hide is applied to the shimmer instead.
     */
    fun loadAd(ad: AdHandle?) {
        if (ContextUtils.isNetworkConnected(this) && AdAvailability.isNativeLanguageEnabled()) {
            if (!adShown) {
                if (ad != null) {
                    ShimmerPlaceholder.show(mBinding.shimmerBinding)
                    adShown = true
                    NativeAdLoader.getInstance().showNativeAd(
                        this,
                        ad,
                        mBinding.frame,
                        mBinding.shimmerBinding.shimmerLayout
                    )
                } else ShimmerPlaceholder.hide(mBinding.shimmerBinding)
            }
        } else ShimmerPlaceholder.hide(mBinding.shimmerBinding)
    }
}
