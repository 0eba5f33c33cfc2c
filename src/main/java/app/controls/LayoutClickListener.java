package app.controls;

/**
 * Hears a tap on a control tile's icon or radio button.
 */
public interface LayoutClickListener {
    void onItemClick(ControlItemView item);
}
