// Stand-in for Google's User Messaging Platform ConsentInformation (UMP is not served here): an update always
// succeeds with consent not required (ConsentStatus.NOT_REQUIRED) and no form to show, so ads may be requested.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    public @interface ConsentStatus {
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        // Called before this method returns, where UMP answers later.
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public int getConsentStatus() {
        return ConsentStatus.NOT_REQUIRED;
    }

    public boolean isConsentFormAvailable() {
        return false;
    }

    public boolean canRequestAds() {
        return true;
    }

    /**
     * Empty here; UMP clears the stored consent state.
     */
    public void reset() {
    }
}
