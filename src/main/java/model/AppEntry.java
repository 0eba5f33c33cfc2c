/*
 * Builds a pickable entry in one of two ways. A built-in control type gets its label and icon
 * looked up from resources. A launcher app is given its package, activity, label and icon
 * directly. labelOf and iconOf map a type to those resource ids.
 */
package model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.fenlatra.control.simplecontrol.controlcenter.R;

/**
 * A control the user can pick: a built-in one or a launcher app.
 */
public final class AppEntry {
    public final int type;
    public final String packageName;
    public final String activityName;
    public final String label;
    public final Drawable icon;

    /**
     * Built-in entries have no package or activity name, so both stay null.
     */
    public AppEntry(int type, Context context) {
        this.type = type;
        this.packageName = null;
        this.activityName = null;
        this.label = context.getString(labelOf(type));
        this.icon = ContextCompat.getDrawable(context, iconOf(type));
    }

    /**
     * Always tagged TYPE_APP, whatever package it is given.
     */
    public AppEntry(String packageName, String activityName, String label, Drawable icon) {
        this.type = SavedControl.TYPE_APP;
        this.packageName = packageName;
        this.activityName = activityName;
        this.label = label;
        this.icon = icon;
    }

    /**
     * Only flashlight and screenshot get their own strings. TYPE_RECORD, TYPE_APP and any unknown
     * value all fall to screen_record.
     */
    public static int labelOf(int type) {
        switch (type) {
            case SavedControl.TYPE_FLASHLIGHT:
                return R.string.flashlight;
            case SavedControl.TYPE_SCREENSHOT:
                return R.string.screenshot;
            default:
                return R.string.screen_record;
        }
    }

    /**
     * Uses the same fallback as labelOf: every type other than flashlight and screenshot gets
     * ic_record.
     */
    public static int iconOf(int type) {
        switch (type) {
            case SavedControl.TYPE_FLASHLIGHT:
                return R.drawable.ic_flashlight;
            case SavedControl.TYPE_SCREENSHOT:
                return R.drawable.ic_screenshot;
            default:
                return R.drawable.ic_record;
        }
    }
}
