/*
 * Holds static helpers for styles. resolveDefaults casts the direction argument and defers to
 * Interpolation. parseBoolean and applyTextStyle turn loose strings into typed values, and fall
 * back to null or the base font when the text cannot be read.
 */
package unnamed;

/** Text style helpers under this name (Compose's TextStyle functions). */
public final class TextStyles {
    private TextStyles() {
    }

    /** The style with its defaults filled for the layout direction (see {@link Interpolation#resolveDefaults}). */
    public static TextStyleSpec resolveDefaults(TextStyleSpec style, Object direction) {
        // The direction must be a LayoutDirection; anything else fails with ClassCastException.
        return Interpolation.resolveDefaults(style, (LayoutDirection) direction);
    }

    /** "true" or "false" (any case, surrounding blanks ignored) as a Boolean; anything else null. */
    public static Boolean parseBoolean(String text) {
        if (text == null) {
            return null;
        }
        // Example: " TRUE " gives TRUE, while "yes" and "1" give null.
        String t = text.trim();
        if (t.equalsIgnoreCase("true")) {
            return Boolean.TRUE;
        }
        if (t.equalsIgnoreCase("false")) {
            return Boolean.FALSE;
        }
        return null;
    }

    /**
     * base with a style's font family and size applied: a non-blank family replaces base's, a
     * size that parses as a positive number replaces base's size; weight and italic stay.
     */
    public static FontSpec applyTextStyle(FontSpec base, String family, String size) {
        // A null base falls back to FontSpec.DEFAULT, so the result is never built from null.
        FontSpec font = base != null ? base : FontSpec.DEFAULT;
        String newFamily = family != null && !family.trim().isEmpty() ? family.trim() : font.family;
        float newSize = font.size;
        if (size != null) {
            try {
                // Example: " 14 " sets 14f; "0", "-2" and "abc" all keep the base size.
                float parsed = Float.parseFloat(size.trim());
                if (parsed > 0f) {
                    newSize = parsed;
                }
            } catch (NumberFormatException e) {
                // an unreadable size keeps the base size
            }
        }
        return new FontSpec(newFamily, newSize, font.weight, font.italic);
    }
}
