/*
 * Reports, for each grant the control center needs, whether the system grants it right now.
 * Nothing is cached, so a call made after the user returns from settings sees the change. Overlay
 * and write-settings checks always pass before Android 6, and the storage checks change at Android
 * 10 and 11.
 */
package util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

/**
 * The grants the control center needs, each read from the system.
 */
public final class PermissionChecker {
    public static boolean canDrawOverlays(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public static boolean isNotificationListenerEnabled(Context context) {
        // Enabled when the system's list of enabled notification listener packages contains this
        // app's package name.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static boolean canWriteSettings(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context);
    }

    public static boolean isAccessibilityEnabled(Context context) {
        String services = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // The setting names enabled services as package/class, so matching "package/" finds any of
        // this app's services; the setting is null when no service is enabled.
        return services != null && services.contains(context.getPackageName() + "/");
    }

    /** From Android 10 an app writes its own media without a storage permission. */
    public static boolean isScopedStorage(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean hasWriteAccess(Context context) {
        // True on Android 10 and later without any request; before that, WRITE_EXTERNAL_STORAGE
        // must be granted.
        return isScopedStorage(context) || ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasAllFilesAccess(Context context) {
        // From Android 11 this needs the all-files access that isExternalStorageManager reports;
        // before that, write access is enough.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Environment.isExternalStorageManager()
                : hasWriteAccess(context);
    }
}
