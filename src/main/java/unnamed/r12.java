package unnamed;

/**
 * Static helpers of several areas; I parses a whole string as an unsigned 64-bit number, or null
 * (kotlin toULongOrNull).
 */
public final class r12 {

    private r12() {
    }

    public static al5 I(String text) {
        if (text.isEmpty() || text.charAt(0) == '-' || (text.charAt(0) == '+' && text.length() == 1)) {
            return null;
        }
        try {
            return new al5(Long.parseUnsignedLong(text));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
