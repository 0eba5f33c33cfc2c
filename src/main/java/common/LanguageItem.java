/*
 * Value object for one language row. Equality and hashing use only the code, so name, flag and
 * selected state never count.
 */
package common;

import com.fenlatra.control.simplecontrol.controlcenter.R;

import java.util.Locale;

/**
 * One language of the language list; two items are the same language when their codes match.
 */
public final class LanguageItem {
    public final String name;
    public final String code;
    public boolean selected;
    public final int flag;

    public LanguageItem(String name, String code, boolean selected, int flag) {
        this.name = name;
        this.code = code;
        this.selected = selected;
        this.flag = flag;
    }

    /** The item for a stored language code, named in its own language. */
    public static LanguageItem of(String code) {
        // The display name comes from the locale itself, so fr is named in French.
        Locale locale = new Locale(code);
        String name = locale.getDisplayLanguage(locale);
        // The first letter is upper-cased; if the display name is empty the code is used as the
        // name. The item is always marked selected and uses the generic language icon.
        return new LanguageItem(name.isEmpty() ? code : Character.toUpperCase(name.charAt(0)) + name.substring(1),
                code, true, R.drawable.ic_language);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LanguageItem && ((LanguageItem) other).code.equals(code);
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }
}
