/*
 * Holds one shared application context in a mutable field.
 */
package adsession;

import android.content.Context;

/** Holds the application context that activation sets. */
public class ContextHolder {
    public static final ContextHolder instance = new ContextHolder();

    public Context applicationContext;
}
