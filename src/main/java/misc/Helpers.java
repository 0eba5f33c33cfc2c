/*
 * Groups unrelated static helpers. For the type model, it tests for error types and passes types
 * through on enhancement. For the codeword encoder, it throws on an illegal character and looks
 * ahead to pick an encoding mode by summing estimated codeword costs per mode.
 */
package misc;

import errors.ErrorTypes;
import typesystem.UnwrappedTypeModel;

/** Helpers of the type model and of the codeword encoder. */
public final class Helpers {
    public static boolean isErrorType(UnwrappedTypeModel type) {
        // A type counts as an error type exactly when its constructor is an
        // ErrorTypes.ErrorConstructor instance.
        return type.typeConstructor() instanceof ErrorTypes.ErrorConstructor;
    }

    /** The type with the enhancement of origin; types of this model carry none, so it is type. */
    public static UnwrappedTypeModel inheritEnhancement(UnwrappedTypeModel type, UnwrappedTypeModel origin) {
        return type;
    }

    public static void illegalCharacter(char c) {
        // Always throws. The message shows the character and its code in hex; for example, 'é'
        // gives 0xe9.
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + Integer.toHexString(c) + ')');
    }

    /**
     * The encoding mode (0 ASCII, 1 C40, 2 TEXT, 3 X12, 4 EDIFACT, 5 BASE256) that packs the rest
     * of message from pos into the fewest codewords. Leaving currentMode costs one codeword, so it
     * wins ties, and so it does at the end of the message.
     */
    public static int lookAheadTest(CharSequence message, int pos, int currentMode) {
        float[] cost = new float[6];
        for (int mode = 0; mode < cost.length; mode++) {
            // Start costs are 0 for the mode already in use, 2 to enter BASE256 and 1 for any
            // other mode.
            cost[mode] = mode == currentMode ? 0 : mode == 5 ? 2 : 1;
        }
        for (int i = pos; i < message.length(); i++) {
            char c = message.charAt(i);
            boolean digit = c >= '0' && c <= '9';
            boolean upper = c >= 'A' && c <= 'Z';
            boolean lower = c >= 'a' && c <= 'z';
            boolean extended = c > 127;
            cost[0] += digit ? 0.5f : extended ? 2 : 1;
            // C40 and TEXT pack three values into two codewords; other characters take a shift.
            cost[1] += c == ' ' || digit || upper ? 2f / 3 : extended ? 8f / 3 : 4f / 3;
            cost[2] += c == ' ' || digit || lower ? 2f / 3 : extended ? 8f / 3 : 4f / 3;
            // X12 and EDIFACT get infinite cost for a character they cannot hold, so one such
            // character rules them out for the whole look-ahead.
            cost[3] += c == '\r' || c == '*' || c == '>' || c == ' ' || digit || upper ? 2f / 3 : Float.POSITIVE_INFINITY;
            cost[4] += c >= 32 && c <= 94 ? 0.75f : Float.POSITIVE_INFINITY;
            cost[5] += 1;
        }
        // The strict < keeps currentMode when another mode ties with it; among cheaper modes that
        // tie, the lower index wins. For example, "ABCDEFGH" from ASCII costs ASCII 8, C40 and X12
        // about 6.33, EDIFACT 7, BASE256 10 and TEXT 11.67, so C40 wins. When pos is at the end,
        // the start costs alone decide, and currentMode wins.
        int best = currentMode;
        for (int mode = 0; mode < cost.length; mode++) {
            if (cost[mode] < cost[best]) {
                best = mode;
            }
        }
        return best;
    }
}
