/*
 * Builds the whole view in code: a black vertical layout with a header row and one rounded section
 * below it. Each call to setTitleToolbar replaces the rows in that section. Slider changes arrive
 * in onSliderChanged, which maps the row's id to a preference key. The orientation radio group
 * writes its own key, and both write to the sharedpreferences file. setScrollView must run before
 * the rows are built, and setLayoutClick before the back button is tapped, because each field is
 * read at that moment.
 */
package screens;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.StringRes;

import com.fenlatra.control.simplecontrol.controlcenter.R;
import com.fenlatra.control.simplecontrol.controlcenter.utils.custom.TextB;

import app.controls.ColorPickerRow;
import app.controls.SliderRow;
import app.controls.TouchToggleScrollView;
import app.controls.ViewClickListener;
import util.AppRepository;
import util.DisplayUtils;

/**
 * The resize, colour and orientation screen of the overlay's edge handle: a header with a back
 * button and the title, and below it the rows of that setting. Each change is stored at once.
 */
public final class FunctionView extends LinearLayout implements SliderRow.SliderChangeListener {

    public final TextB titleView;
    public final LinearLayout section;
    public TouchToggleScrollView scrollView;
    public ViewClickListener layoutClick;

    public FunctionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.BLACK);
        // Every size below scales from the screen width. At 1080 px, gap is 43 because of integer
        // division, the corner radius is 43.2 and the section's bottom padding is 54.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        RelativeLayout header = new RelativeLayout(context);
        ImageView backButton = new ImageView(context);
        backButton.setId(111);
        backButton.setImageResource(R.drawable.ic_back_24);
        int gap = screenWidth / 25;
        backButton.setPadding(gap, gap, gap, gap);
        // layoutClick is read at tap time, so it may be set after construction but must be set
        // before the first tap.
        backButton.setOnClickListener(view -> layoutClick.onViewClick(view));
        header.addView(backButton, new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleView = new TextB(context);
        titleView.setId(112);
        titleView.setTextColor(Color.WHITE);
        // Title size is 5% of screen width, as on the other setting screens.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (5.0f * screenWidth) / 100.0f);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        header.addView(titleView, titleParams);
        addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        section = new LinearLayout(context);
        section.setOrientation(VERTICAL);
        section.setBackground(DisplayUtils.createRoundedBackground(screenWidth / 25.0f, Color.parseColor("#1C1C1E")));
        section.setPadding(0, 0, 0, screenWidth / 20);
        LinearLayout.LayoutParams sectionParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The top margin is 4% of the width, 43 at 1080 px; the bottom margin matches the
        // section's bottom padding.
        sectionParams.setMargins(gap, (screenWidth * 4) / 100, gap, screenWidth / 20);
        addView(section, sectionParams);
    }

    /**
     * Only sliders built after this call get the scroll view, so call it before setTitleToolbar.
     */
    public void setScrollView(TouchToggleScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void setLayoutClick(ViewClickListener layoutClick) {
        this.layoutClick = layoutClick;
    }

    /** Shows the title and the rows of that setting: resize, color or orientation. */
    public void setTitleToolbar(@StringRes int title) {
        titleView.setText(title);
        // Clears the previous setting's rows so each call shows only the new ones. A title
        // matching none of the three leaves the section empty.
        section.removeAllViews();
        Context context = getContext();
        if (title == R.string.resize) {
            addSlider(R.string.size, AppRepository.getHandleSize(context));
            addSlider(R.string.position, AppRepository.getHandlePosition(context));
        } else if (title == R.string.color) {
            section.addView(new ColorPickerRow(context), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // The transparency slider is tinted with the stored handle colour, and the colour
            // picker row sits above it.
            addSlider(R.string.transparency, AppRepository.getHandleTransparency(context))
                    .setColor(AppRepository.getHandleColor(context));
        } else if (title == R.string.orientation) {
            // The id of each choice is its label, as SliderRow does with its title.
            RadioGroup sides = new RadioGroup(context);
            // At 1080 px this gives 54 on each side and 27 on top.
            int gap = getResources().getDisplayMetrics().widthPixels / 20;
            sides.setPadding(gap, gap / 2, gap, 0);
            for (int side : new int[]{R.string.left, R.string.right}) {
                RadioButton button = new RadioButton(context);
                button.setId(side);
                button.setText(side);
                button.setTextColor(Color.WHITE);
                sides.addView(button, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
            // The saved side is checked before the listener is attached, so restoring it writes
            // nothing to the preferences.
            sides.check(AppRepository.isHandleOnLeft(context) ? R.string.left : R.string.right);
            // left_notification is true only for the left button; apply writes to disk
            // asynchronously.
            sides.setOnCheckedChangeListener((group, id) -> prefs().edit().putBoolean("left_notification", id == R.string.left).apply());
            section.addView(sides, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onSliderChanged(SliderRow row, int progress) {
        int id = row.getId();
        // Any id other than size or position is stored as transparency, since the colour screen's
        // slider is the only other slider built.
        String key = id == R.string.size ? "size_notification"
                : id == R.string.position ? "position_notification" : "transparency_notification";
        prefs().edit().putInt(key, progress).apply();
    }

    /**
     * Builds a slider titled by its string id and appends it to the section, returning it so the
     * caller can tint it. Its progress is set before this view is attached as the listener, and it
     * gets whatever scrollView holds at this moment.
     */
    private SliderRow addSlider(@StringRes int title, int progress) {
        SliderRow row = new SliderRow(getContext());
        row.updateState(title, false);
        row.setProgress(progress);
        row.setScrollView(scrollView);
        row.setOnSeekBarChange(this);
        section.addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        return row;
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE);
    }
}
