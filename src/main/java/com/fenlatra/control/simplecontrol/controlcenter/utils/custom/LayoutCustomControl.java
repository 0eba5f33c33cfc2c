/*
 * Builds one tile of the control grid in code: a square icon on a rounded background and a
 * one-line label under it. Every size is a fraction of the screen width, so the grid scales with
 * the device. setActive repaints the icon background and is called once during construction with
 * false.
 */
package com.fenlatra.control.simplecontrol.controlcenter.utils.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.fenlatra.control.simplecontrol.controlcenter.R;

import app.controls.ViewClickListener;
import model.AppEntry;
import util.DisplayUtils;

/**
 * One control of the overlay control center: a round tile with the control's icon and its label
 * below. ControlClickListener hands a tap to clickListener with this view.
 */
public final class LayoutCustomControl extends LinearLayout {

    public final AppEntry entry;
    public final ImageView icon;
    public ViewClickListener clickListener;

    public LayoutCustomControl(Context context, AppEntry entry) {
        super(context);
        this.entry = entry;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        int screenWidth = DisplayUtils.getScreenWidth(context);
        // Four tiles a row: each cell is a fifth of the width, the tile a seventh.
        int size = screenWidth / 7;
        // Padding on every side of the cell; on a 1080 px screen the tile is 154 px and the gap is
        // 15 px.
        int gap = screenWidth / 70;
        setPadding(gap, gap, gap, gap);

        icon = new ImageView(context);
        icon.setImageDrawable(entry.icon);
        // The drawable is inset by a fifth of the tile, 30 px of 154, so it sits inside the
        // coloured background.
        icon.setPadding(size / 5, size / 5, size / 5, size / 5);
        addView(icon, size, size);
        // Must come after icon is created, since setActive draws on it.
        setActive(false);

        TextM label = new TextM(context);
        label.setText(entry.label);
        label.setTextColor(Color.WHITE);
        // Text size is 2.8% of the width, about 30 px on a 1080 px screen.
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenWidth * 2.8f) / 100.0f);
        label.setSingleLine();
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setGravity(Gravity.CENTER);
        // Label width is a fifth of the screen minus both gaps, 216 - 30 = 186 px at 1080 px, so
        // long names end in an ellipsis.
        addView(label, screenWidth / 5 - 2 * gap, LayoutParams.WRAP_CONTENT);
    }

    /** A control that is on (the torch) shows its tile in the accent colour. */
    public void setActive(boolean active) {
        int color = ContextCompat.getColor(getContext(), active ? R.color.accent : R.color.item_normal);
        // Corner radius is a fourteenth of the width, half the tile size, so the background is a
        // circle: 77 px for a 154 px tile.
        icon.setBackground(DisplayUtils.createRoundedBackground(DisplayUtils.getScreenWidth(getContext()) / 14.0f, color));
    }
}
