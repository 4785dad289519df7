/*
 * Gives a link annotation's styles in their short-named form.
 */
package unnamed;

/** A link annotation (Compose's LinkAnnotation) under its short name: b() = its styles (null: none). */
public interface mn2 extends ee2 {
    xb5 b();

    /** Link styles under the short name (null stays null). */
    static xb5 stylesOf(LinkStyles styles) {
        // Null values and values that are already xb5 pass through unchanged; other values are
        // rebuilt from style and pressedStyle, with the two middle slots null.
        if (styles == null || styles instanceof xb5) {
            return (xb5) styles;
        }
        return new xb5(styles.style, null, null, styles.pressedStyle);
    }
}
