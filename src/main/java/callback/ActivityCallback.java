package callback;

/**
 * Marks the activity that hosts a PermissionPanel; the panel casts it back to that activity.
 */
public interface ActivityCallback {
}
