/*
 * Exposes a text call that hands its arguments, in the same order, to UiText.materialText.
 */
package unnamed;

/** Material Text under the names some files use; see {@link UiText#materialText}. */
public final class TextComposables {
    private TextComposables() {
    }

    public static void text(Object text, UiModifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object onTextLayout, TextStyleSpec style, Object composer, int changed, int changed1, int mask) {
        // style and mask reach materialText exactly as given; no defaults are filled in here, so
        // callers supply their own.
        UiText.materialText(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, textAlign, lineHeight, overflow,
                softWrap, maxLines, minLines, onTextLayout, style, composer, mask);
    }
}
