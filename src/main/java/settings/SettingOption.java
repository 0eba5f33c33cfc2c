/*
 * An immutable pair for option lists: label is what the user sees and value is what gets stored.
 */
package settings;

/**
 * One choice of a setting: the label shown and the value stored.
 */
public final class SettingOption {
    public final String label;
    public final int value;

    public SettingOption(String label, int value) {
        this.label = label;
        this.value = value;
    }
}
