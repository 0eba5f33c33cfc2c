/*
 * Runs the splash screen: it configures Firebase Remote Config and, on first launches with a
 * network, requests ad consent; every consent outcome, or skipping the request, then starts one
 * 6.5 s countdown. The remote config fetch completion sets readyToProceed through markReady, and
 * the countdown then calls loadSplashAds once. loadSplashAds requests native language and
 * onboarding ads according to remote flags and whether the user is returning. It then starts a
 * splash interstitial with a 5 s check and a 25 s timeout, or opens LanguageActivity directly.
 * onResume shows a pending interstitial again when the screen comes back.
 */
package com.fenlatra.control.simplecontrol.controlcenter.ui.component.splash

import adevents.AdStateListener
import adloader.AdMobSplashCallbackAdapter
import adloader.AppLovinSplashCallbackAdapter
import adloader.FullScreenContentCallbackAdapter
import adloader.MaxAdListenerAdapter
import adloader.NativeAdLoader
import admob.AdManager
import admob.AdMobSplashCheck
import admob.AdMobSplashLoadCallback
import admob.AdMobSplashShow
import admob.AdMobSplashTimeout
import ads.AdAvailability
import ads.AdHolder
import ads.NativeLanguageCallback
import ads.NativeLanguageClickCallback
import ads.NativeOnBoardingCallback
import adsettings.AdsSettings
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import applovin.AppLovinAdManager
import applovin.AppLovinSplashCheck
import applovin.AppLovinSplashListener
import applovin.AppLovinSplashShow
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.fenlatra.control.simplecontrol.controlcenter.R
import com.fenlatra.control.simplecontrol.controlcenter.ui.component.language.LanguageActivity
import common.AdEventListener
import consent.ConsentManager
import app.layout.binding.SplashBaseBinding
import prefs.PrefsHolder
import util.AppRepository
import base.BaseActivity
import screens.SplashAdCallback
import tracking.EventTracker
import timber.log.Timber
import utils.ContextUtils
import java.util.Calendar

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<SplashBaseBinding>(), AdAvailability.ConsentListener, AdStateListener {

    /**
     * Set by markReady once the remote config fetch completes; it gates the countdown tick and
     * onResume.
     */
    var readyToProceed = false
    /**
     * Guards startCountdown, so several consent callbacks still start only one countdown.
     */
    var timerStarted = false
    /**
     * Updated by each consent callback: true unless consent was refused or the status is REQUIRED.
     */
    var canPersonalize = true
    /**
     * The running countdown, cancelled when the screen is destroyed.
     */
    var countdown: CountDownTimer? = null

    override fun getLayoutId() = R.layout.activity_splash

    override fun getActivity(): Activity = this

    override fun onConsentResult(consent: Boolean) {
        canPersonalize = consent
        if (consent) {
            EventTracker.getInstance().logEvent(null, "agree_consent_1")
            // Persisting consent_app makes later launches skip the consent request in initViews.
            PrefsHolder.prefs.edit().putBoolean("consent_app", true).commit()
        } else {
            // On refusal the stored UMP consent state is reset, and consent_app stays unset, so
            // the request can run again on a later launch.
            ConsentManager.consentInformation?.reset()
            EventTracker.getInstance().logEvent(null, "refuse_consent_1")
        }
        startCountdown()
        Timber.d("onConsentSuccess: $canPersonalize")
    }

    override fun initViews() {
        // Cleared at each launch so the splash ad state does not carry over from an earlier run.
        AdHolder.splashAdShown = false
        AdAvailability.listener = this
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        AdAvailability.remoteConfig = remoteConfig
        // A minimum fetch interval of 3600 s means fetches within an hour are served from cached
        // values.
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build()
        )
        remoteConfig.setDefaultsAsync(AdAvailability.defaults)

        // fetch the remote values and activate them; from then on the screens read remote config
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            // A completion listener fires on failure as well as success, so readiness does not
            // depend on the fetch succeeding.
            AdAvailability.initialized = true
            markReady()
        }

        // Consent is requested only when neither flag is stored and a network is connected; the
        // early return leaves startCountdown to the consent callbacks.
        if (!PrefsHolder.prefs.getBoolean("consent_app", false) && !PrefsHolder.prefs.getBoolean("user_global", false)) {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                EventTracker.getInstance().logEvent(null, "load_consent_1")
                ConsentManager.requestConsent(this)
                return
            }
        }
        startCountdown()
    }

    fun startCountdown() {
        if (timerStarted) return
        timerStarted = true
        // Runs for 6500 ms with a tick every 100 ms.
        countdown = object : CountDownTimer(6500, 100) {
            override fun onTick(millisUntilFinished: Long) {
                // Loads only after readiness, once less than 5 s remain: if ready at 800 ms
                // elapsed, ticks at 5700 and 5000 ms remaining are skipped, and the tick near 4900
                // ms loads and cancels.
                if (!readyToProceed || millisUntilFinished >= 5000) return
                loadSplashAds(this@SplashActivity)
                cancel()
            }

            override fun onFinish() {
                // If readiness never arrives, ads still load at 6.5 s; the direct remote-config
                // reads in loadSplashAds then return false because initialized is unset.
                if (!readyToProceed) loadSplashAds(this@SplashActivity)
            }
        }.start()
    }

    fun openLanguageScreen() {
        startActivity(
            Intent(
                this,
                LanguageActivity::class.java
            ).putExtra("key_tracking_screen_from", javaClass.simpleName)
        )
        // Finishing the splash keeps it off the back stack behind the language screen.
        finish()
    }

    override fun onDisplayConsentSkipped() {
        EventTracker.getInstance().logEvent(null, "not_using_display_consent_1")
        // Persisting user_global skips the consent request on later launches, just as consent_app
        // does.
        PrefsHolder.prefs.edit().putBoolean("user_global", true).commit()
        canPersonalize = true;
        startCountdown()
    }

    override fun onConsentFormError(formError: FormError) {
        // A form error is treated as allowing personalization, so startup goes on.
        canPersonalize = true
        EventTracker.getInstance().logEvent(null, "consent_error_1")
        startCountdown()
    }

    override fun onConsentDialogShown() {
        EventTracker.getInstance().logEvent(null, "display_consent_1")
        Timber.d("onRequestShowDialog:")
    }

    override fun onResume() {
        super.onResume()
        // Showing is retried only after readiness and after the countdown has started.
        if (!readyToProceed || !timerStarted) return
        if (!AdAvailability.isSplashInterEnabled()) return

        val loader = NativeAdLoader.getInstance()
        val listener = object : AdEventListener {
            // When the ad completes, the language screen opens.
            override fun onComplete() = openLanguageScreen()
        }

        // adType 0 uses the admob manager with the stored adsKey; 1 uses AppLovin. Both show after
        // a 1 s delay on the main looper.
        when (loader.config.adType) {
            0 -> {
                val manager = AdManager.getInstance()
                val callback = FullScreenContentCallbackAdapter(listener)
                val adsKey = loader.config.adsKey
                Handler(mainLooper).postDelayed(AdMobSplashShow(manager, this, callback, adsKey), 1000L)
            }

            1 -> {
                val callback = MaxAdListenerAdapter(listener)
                // The AppLovin ad is shown only when an interstitial exists and showLoadingSplash
                // is false.
                if (AppLovinAdManager.getInstance().interstitial != null && !AppLovinAdManager.getInstance().showLoadingSplash) {
                    Handler(mainLooper).postDelayed(AppLovinSplashShow(this, callback), 1000L)
                }
            }
        }
    }

    override fun onAdOpened() {}

    override fun onAdClosed() {}

    override fun markReady() {
        readyToProceed = true
    }

    override fun onConsentStatusChanged(status: Int) {
        // Only a REQUIRED status blocks personalization; every other status allows it.
        canPersonalize = status != ConsentInformation.ConsentStatus.REQUIRED
        Timber.d("onConsentStatus: $status canPersonalized $canPersonalize")
    }

    override fun onDestroy() {
        // Cancelling stops a later tick or onFinish from calling loadSplashAds for a destroyed
        // activity.
        countdown?.cancel()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back closes the whole task instead of returning to a previous screen.
        finishAffinity()
    }

    companion object {
        @JvmStatic
        fun loadSplashAds(activity: SplashActivity) {
            // New users with native language ads enabled get two language ads, each requested only
            // if AdHolder does not already hold one.
            if (AdAvailability.isNativeLanguageEnabled() && !AppRepository.isReturningUser(activity)) {
                if (AdHolder.nativeLanguage == null) {
                    Log.d("AdsManager", "loadNativeLanguage: 1")
                    NativeAdLoader.getInstance().loadNativeAd(
                        activity,
                        "YOUR_NATIVE_LANGUAGE_1_AD_UNIT_ID",
                        R.layout.layout_native_language,
                        NativeLanguageCallback()
                    )
                }

                if (AdHolder.nativeLanguageClick == null) {
                    Log.d("AdsManager", "loadNativeLanguage: 2")
                    NativeAdLoader.getInstance().loadNativeAd(
                        activity,
                        "YOUR_NATIVE_LANGUAGE_2_AD_UNIT_ID",
                        R.layout.layout_native_language,
                        NativeLanguageClickCallback()
                    )
                }
            }

            // Reading the flag directly gives false before the fetch completes or if the read
            // throws.
            val nativeLanguage2Enabled: Boolean = try {
                if (AdAvailability.initialized) {
                    AdAvailability.remoteConfig.getBoolean("native_language_2")
                } else false
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }

            // Returning users get a single language ad from the third unit, and only when the
            // first slot is empty.
            if (nativeLanguage2Enabled && AppRepository.isReturningUser(activity) && AdHolder.nativeLanguage == null) {
                Log.d("AdsManager", "loadNativeLanguage: 3")
                NativeAdLoader.getInstance().loadNativeAd(
                    activity,
                    "YOUR_NATIVE_LANGUAGE_3_AD_UNIT_ID",
                    R.layout.layout_native_language,
                    NativeLanguageCallback()
                )
            }

            // Onboarding ads load only when none is cached: the first unit for new users, and the
            // second for returning users when native_on_boarding_2 is true.
            if (AdHolder.nativeOnboarding == null) {
                if (AdAvailability.isNativeOnBoardingEnabled() && !AppRepository.isReturningUser(activity)) {
                    NativeAdLoader.getInstance().loadNativeAd(
                        activity,
                        "YOUR_NATIVE_ON_BOARDING_1_AD_UNIT_ID",
                        R.layout.layout_native_on_boarding,
                        NativeOnBoardingCallback()
                    )
                }

                val nativeOnBoarding2Enabled: Boolean = try {
                    if (AdAvailability.initialized) {
                        AdAvailability.remoteConfig.getBoolean("native_on_boarding_2")
                    } else {
                        false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }

                if (nativeOnBoarding2Enabled && AppRepository.isReturningUser(activity)) {
                    NativeAdLoader.getInstance().loadNativeAd(
                        activity,
                        "YOUR_NATIVE_ON_BOARDING_2_AD_UNIT_ID",
                        R.layout.layout_native_on_boarding,
                        NativeOnBoardingCallback()
                    )
                }
            }

            // Without a network or with splash interstitials disabled, the flow goes straight to
            // the language screen.
            if (ContextUtils.isNetworkConnected(activity) && AdAvailability.isSplashInterEnabled()) {
                val loader = NativeAdLoader.getInstance()
                val callback = SplashAdCallback(activity)
                val adType = loader.config.adType
                if (adType != 0) {
                    if (adType == 1) {
                        val manager = AppLovinAdManager.getInstance()
                        val adapter = AppLovinSplashCallbackAdapter(callback)
                        // Both flags are reset before each load so results from an earlier attempt
                        // are not reused.
                        manager.splashTimedOut = false
                        manager.splashAdLoaded = false
                        Log.i(
                            "AppLovin",
                            "loadSplashInterstitialAds  start time loading:" + Calendar.getInstance().timeInMillis +
                                " ShowLoadingSplash:" + manager.showLoadingSplash
                        )
                        AdsSettings.getInstance()
                        manager.interstitial = manager.createInterstitial(activity, "YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID")
                        // The check runs 5 s after the load starts, and the timeout fires at 25 s.
                        Handler().postDelayed(AppLovinSplashCheck(manager, activity, adapter), 5000L)
                        // give up on the splash ad after the timeout
                        val timeoutHandler = Handler()
                        // The handler and runnable are stored on the manager so the pending
                        // timeout is kept with the load state.
                        manager.timeoutHandler = timeoutHandler
                        val timeoutRunnable = Runnable {
                            // On timeout the ad is marked as timed out, the splash wait ends and
                            // the adapter moves on to the next step.
                            manager.splashTimedOut = true
                            manager.endSplashWait()
                            adapter.onNextAction()
                        }
                        manager.timeoutRunnable = timeoutRunnable
                        timeoutHandler.postDelayed(timeoutRunnable, 25000L)
                        // While this is true, the AppLovin branch of onResume does not show the
                        // interstitial.
                        manager.showLoadingSplash = true
                        // The listener is attached after the timers are posted, so load callbacks
                        // find the check and timeout already scheduled.
                        manager.interstitial!!.setListener(AppLovinSplashListener(manager, activity, adapter))
                    }
                } else {
                    val manager = AdManager.getInstance()
                    val adapter = AdMobSplashCallbackAdapter(callback)
                    val adsKey = loader.config.adsKey
                    // The admob path resets the same flags and uses the same 5 s check and 25 s
                    // timeout as the AppLovin path.
                    manager.splashTimedOut = false
                    manager.splashAdLoaded = false
                    Log.i(
                        "AdsLoader",
                        "loadSplashInterstitialAds  start time loading:" + Calendar.getInstance().timeInMillis +
                            "    ShowLoadingSplash:" + manager.showLoadingSplash
                    )
                    AdsSettings.getInstance()
                    Handler().postDelayed(AdMobSplashCheck(manager, activity, adapter, adsKey), 5000L)
                    // give up on the splash ad after the timeout
                    val timeoutHandler = Handler()
                    manager.timeoutHandler = timeoutHandler
                    val timeoutRunnable = AdMobSplashTimeout(manager, activity, adapter, adsKey)
                    manager.timeoutRunnable = timeoutRunnable
                    timeoutHandler.postDelayed(timeoutRunnable, 25000L)
                    manager.showLoadingSplash = true
                    // The load starts last, after the timers and showLoadingSplash are in place,
                    // and its callback receives the same adapter and adsKey.
                    AdManager.loadInterstitial(
                        activity,
                        "YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID",
                        AdMobSplashLoadCallback(manager, activity, adapter, adsKey),
                        adsKey
                    )
                }
            } else {
                activity.openLanguageScreen()
            }
        }
    }
}
