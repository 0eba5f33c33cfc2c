// Stand-in for Google's User Messaging Platform ConsentForm (UMP is not served here): only its dismissed listener,
// told with no error when no form was needed.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
