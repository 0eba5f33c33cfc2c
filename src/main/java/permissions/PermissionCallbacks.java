/*
 * Two callbacks that report the outcome of a permission request.
 */
package permissions;

/**
 * Told after a permission request which way it went; mixed results call both.
 */
public interface PermissionCallbacks {
    void onPermissionsGranted();

    void onPermissionsDenied();
}
