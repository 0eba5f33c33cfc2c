/*
 * Runs the platform consent flow in two asynchronous steps: requestConsentInfoUpdate refreshes the
 * consent state, and on success loadAndShowConsentFormIfRequired shows a form if one is needed.
 * Each step reports to the given listener, and a failure in either step goes to
 * onConsentFormError. The consent state is kept in a static field so other code can reach it, for
 * example to reset it.
 */
package consent;

import android.app.Activity;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import ads.AdAvailability;

/**
 * Asks for the user's ad consent: updates the consent state, then shows the consent form if one is needed. Every
 * outcome goes to the listener.
 */
public final class ConsentManager {
    /** The consent state of the last request; null before one. */
    public static ConsentInformation consentInformation;

    /** Reports to AdAvailability.listener. */
    public static void requestConsent(Activity activity) {
        // Passes no test device ids, so none are added.
        requestConsent(activity, AdAvailability.listener);
    }

    public static void requestConsent(Activity activity, AdAvailability.ConsentListener listener,
                                      String... testDeviceIds) {
        ConsentDebugSettings.Builder debugSettings = new ConsentDebugSettings.Builder(activity);
        // Each hashed id registers that device for debug consent behaviour; with no ids the debug
        // settings add nothing.
        for (String id : testDeviceIds) {
            debugSettings.addTestDeviceHashedId(id);
        }
        ConsentRequestParameters parameters = new ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings.build()).build();
        ConsentInformation information = UserMessagingPlatform.getConsentInformation(activity);
        // Stored before the update starts, so it is set even if the update fails.
        consentInformation = information;
        information.requestConsentInfoUpdate(activity, parameters, () -> {
            // The status is always reported first, before any decision about a form.
            listener.onConsentStatusChanged(information.getConsentStatus());
            if (!information.isConsentFormAvailable()) {
                // With no form to show, the flow ends here and onConsentResult is not called.
                listener.onDisplayConsentSkipped();
                return;
            }
            listener.onConsentDialogShown();
            // Shows the form only if the platform still requires it; otherwise the callback
            // returns with no error.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
                if (formError != null) {
                    listener.onConsentFormError(formError);
                } else {
                    // On success this reports whether ads may now be requested, not whether a form
                    // was shown.
                    listener.onConsentResult(information.canRequestAds());
                }
            });
        }, listener::onConsentFormError);
    }
}
