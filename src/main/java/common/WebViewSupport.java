/*
 * Asks the package manager for the WebView system feature; it returns false on devices built
 * without WebView, so callers can skip the banner there.
 */
package common;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the device can render web content, which the banner ad is drawn with.
 */
public final class WebViewSupport {
    public static boolean isAvailable(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WEBVIEW);
    }
}
