/*
 * Classifies a single char as either ASCII punctuation or non-ASCII Unicode punctuation. The two
 * tests never both hold, because b rejects everything below 0x80.
 */
package unnamed;

/** Punctuation tests for the characters next to inline math. */
public final class v40 {
    private v40() {
    }

    /** Whether {@code c} is ASCII punctuation (one of !"#$%&'()*+,-./:;<=>?@[\]^_`{|}~). */
    public static boolean a(char c) {
        // Four ranges cover the printable symbols between digits and letters, e.g. '-' (0x2D)
        // falls in the first range, while 'A' lies between ranges and is rejected.
        return (c >= '!' && c <= '/') || (c >= ':' && c <= '@') || (c >= '[' && c <= '`') || (c >= '{' && c <= '~');
    }

    /** Whether {@code c} is punctuation outside ASCII (Unicode punctuation categories, e.g. CJK "，" or "。"). */
    public static boolean b(char c) {
        // ASCII punctuation is left to a, so only chars from 0x80 upward reach the category
        // switch.
        if (c < 0x80) {
            return false;
        }
        // A lone char from a surrogate pair has type SURROGATE and so returns false.
        switch (Character.getType(c)) {
            case Character.CONNECTOR_PUNCTUATION:
            case Character.DASH_PUNCTUATION:
            case Character.START_PUNCTUATION:
            case Character.END_PUNCTUATION:
            case Character.INITIAL_QUOTE_PUNCTUATION:
            case Character.FINAL_QUOTE_PUNCTUATION:
            case Character.OTHER_PUNCTUATION:
                return true;
            default:
                return false;
        }
    }
}
