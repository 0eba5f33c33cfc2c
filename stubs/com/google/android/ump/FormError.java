// Stand-in for Google's User Messaging Platform FormError (UMP is not served here): why a consent step failed.
// The stand-in consent never fails, so none is made.
package com.google.android.ump;

public class FormError {
}
