/*
 * A mutable record of one stored control.
 */
package model;

/**
 * One control of the control center as stored (JSON in arr_control): a built-in control by type,
 * or a launcher app by package and activity.
 */
public final class SavedControl {
    /**
     * Type codes: 0 marks a launcher app, and 1 to 3 mark the built-in flashlight, screenshot and
     * screen record.
     */
    public static final int TYPE_APP = 0;
    public static final int TYPE_FLASHLIGHT = 1;
    public static final int TYPE_SCREENSHOT = 2;
    public static final int TYPE_RECORD = 3;

    public int type;
    public String packageName;
    public String activityName;

    public SavedControl(int type, String packageName, String activityName) {
        this.type = type;
        this.packageName = packageName;
        this.activityName = activityName;
    }
}
