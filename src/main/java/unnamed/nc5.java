/*
 * An interface holding one static helper, so code that has only this type can derive a new style
 * from an existing one.
 */
package unnamed;

/**
 * A short name for a text style (Compose's TextStyle); every {@link TextStyleSpec} is one. The
 * statics other files call on this name are added here as interface statics.
 */
public interface nc5 {

    /**
     * Compose's TextStyle.copy with its default mask (a set bit keeps {@code base}'s value); the
     * arguments are those of {@link TextStyleSpec#copy}.
     */
    static TextStyleSpec a(nc5 base, long color, long fontSize, Object fontWeight, Object fontStyle, Object fontFamily,
            long letterSpacing, Object textDecoration, int textAlign, long lineHeight, Object lineHeightStyle,
            Object platformStyle, int mask) {
        // The cast requires base to be a TextStyleSpec at runtime, or a ClassCastException is
        // thrown; every argument, the mask included, goes through unchanged.
        return TextStyleSpec.copy((TextStyleSpec) base, color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing,
                textDecoration, textAlign, lineHeight, lineHeightStyle, platformStyle, mask);
    }
}
