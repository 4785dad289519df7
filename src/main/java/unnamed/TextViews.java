/*
 * Forwards Material Text calls to UiText.materialText under other names. Both methods pass the
 * caller's default mask on unchanged, so the slots they leave null or fixed keep the positions the
 * mask bits refer to.
 */
package unnamed;

/** Material Text under the names some files use; see {@link UiText#materialText}. */
public final class TextViews {
    private TextViews() {
    }

    public static void text(Object text, UiModifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object onTextLayout, TextStyleSpec style, Object composer, int changed, int changed1, int mask) {
        // Only mask is forwarded; changed and changed1 are not passed to materialText.
        UiText.materialText(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, textAlign, lineHeight, overflow,
                softWrap, maxLines, minLines, onTextLayout, style, composer, mask);
    }

    /**
     * Text of annotated text (links included): Material's Text(AnnotatedString) without the
     * font-style/weight/family, decoration and alignment arguments; the mask keeps its bit positions.
     */
    public static void annotatedText(StyledText text, UiModifier modifier, long color, long fontSize, long letterSpacing,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object inlineContent, Object onTextLayout,
            TextStyleSpec style, Object composer, int changed, int mask) {
        // fontStyle, fontWeight and textAlign are passed as null because this signature has no
        // slots for them.
        UiText.materialText(text, modifier, color, fontSize, null, null, letterSpacing, null, lineHeight, overflow, softWrap,
                maxLines, minLines, onTextLayout, style, composer, mask);
    }
}
