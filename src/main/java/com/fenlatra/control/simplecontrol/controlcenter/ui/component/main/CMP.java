/*
 * Runs the consent request for the main screen and keeps its outcome in shared preferences. A
 * grant sets consent_app, a refusal resets the consent state, and a skipped form sets user_global.
 */
package com.fenlatra.control.simplecontrol.controlcenter.ui.component.main;

import android.app.Activity;

import ads.AdAvailability;
import consent.ConsentManager;
import prefs.PrefsHolder;

/**
 * Consent from the main screen: asks once, naming the given test devices, and keeps the answer as the splash screen
 * does, so later starts skip the question.
 */
public final class CMP implements AdAvailability.ConsentListener {
    public final Activity activity;
    public final String[] testDeviceIds;

    public CMP(Activity activity, String[] testDeviceIds) {
        this.activity = activity;
        this.testDeviceIds = testDeviceIds;
    }

    /**
     * Passes this object as the listener, so the callbacks below receive the outcome of this
     * request.
     */
    public void initializeConsentManagementPlatform() {
        ConsentManager.requestConsent(activity, this, testDeviceIds);
    }

    @Override
    public void onConsentResult(boolean consent) {
        if (consent) {
            PrefsHolder.prefs.edit().putBoolean("consent_app", true).apply();
        } else {
            // consentInformation is set by requestConsent, so this relies on that request having
            // run first.
            ConsentManager.consentInformation.reset();
        }
    }

    @Override
    public void onDisplayConsentSkipped() {
        PrefsHolder.prefs.edit().putBoolean("user_global", true).apply();
    }
}
