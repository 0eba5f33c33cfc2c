/*
 * Holds static parsing helpers for host text.
 */
package netutil;

/** Helpers for host text. */
public final class HostUtil {
    /** The value of an ASCII hex digit, or -1 for any other character. */
    public static int parseHexDigit(char c) {
        // Subtraction gives the digit's value: 'b' is 'a' + 1, so 11, and 'F' gives 15. 'g' or any
        // non-ASCII digit gives -1.
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        return -1;
    }
}
