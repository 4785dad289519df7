/*
 * Static helpers: the geometry ones forward to FormatTemplates, and the string ones join or cut
 * text with plain Java string operations.
 */
package unnamed;

/** Static text and geometry helpers of the diagram files. Members are added by whoever needs one. */
public final class HelperFunctions {
    private HelperFunctions() {
    }

    /** (x + rect.right) / divisor: with the left edge and 2, the horizontal centre. */
    public static float offsetByWidth(Bounds rect, float x, float divisor) {
        // Per the formula above: x = 10, rect.right = 50 and divisor 2 give (10 + 50) / 2 = 30.
        return FormatTemplates.centerX(rect, x, divisor);
    }

    /** (y + rect.bottom) / divisor: with the top edge and 2, the vertical centre. */
    public static float offsetByHeight(Bounds rect, float y, float divisor) {
        return FormatTemplates.centerY(rect, y, divisor);
    }

    /** base + (a - b) * weight (one term of a cubic curve's derivative). */
    public static float addScaledDifference(float a, float b, float weight, float base) {
        // Per the formula above: a = 5, b = 3, weight 0.5 and base 1 give 1 + (5 - 3) * 0.5 = 2.
        return FormatTemplates.addScaledDifference(a, b, weight, base);
    }

    public static String concat(String first, String separator, String second) {
        // A null part becomes the text "null", as Java string concatenation does.
        return first + separator + second;
    }

    /** before + text + after. */
    public static String surround(String before, String text, String after) {
        return before + text + after;
    }

    /** text[start, end). */
    public static String substring(int start, int end, String text) {
        // The text argument comes last; start < 0, end > text.length() or start > end throws
        // StringIndexOutOfBoundsException.
        return text.substring(start, end);
    }
}
