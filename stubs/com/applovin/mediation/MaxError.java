// Stand-in for AppLovin MAX's MaxError (the AppLovin SDK is not served here): why an ad did not load.
package com.applovin.mediation;

/**
 * A class here; in the SDK, MaxError is an interface that also gives a code.
 */
public class MaxError {
    private final String message;

    public MaxError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
