/*
 * Two Text entry points: the short form resolves its own defaults before calling
 * UiText.materialText, and the full form hands everything to TextKit.TextLabel.
 */
package unnamed;

/** Material Text under this name (see UiText.materialText). */
public final class TextRenderer {
    private TextRenderer() {
    }

    /**
     * Text(text, modifier, color, fontSize, letterSpacing, lineHeight, overflow, softWrap, maxLines,
     * minLines, style); mask: Material Text's default mask (bit 13: maxLines absent, bit 14: minLines
     * absent).
     */
    public static void text(String text, UiModifier modifier, long color, long fontSize, long letterSpacing, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, TextStyleSpec style, Object composer, int changed, int changed1, int mask) {
        // Defaults are resolved here, so mask 0 goes on: maxLines becomes Integer.MAX_VALUE when
        // bit 13 is set or it is 0 or less, minLines becomes 1 when bit 14 is set or it is 0 or
        // less; fontStyle, fontWeight, textAlign and onTextLayout go as null and the changed
        // values are dropped.
        UiText.materialText(text, modifier, color, fontSize, null, null, letterSpacing, null, lineHeight, overflow, softWrap,
                (mask & 0x2000) != 0 || maxLines <= 0 ? Integer.MAX_VALUE : maxLines, (mask & 0x4000) != 0 || minLines <= 0 ? 1 : minLines, null, style, composer, 0);
    }


    /**
     * Material Text, full form (text, modifier, color, fontSize, fontStyle, fontWeight,
     * letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout,
     * style; compose-ui): see {@link TextKit#TextLabel}.
     */
    public static void text(Object text, UiModifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object onTextLayout, TextStyleSpec style, Object composer, int changed, int changed1, int mask) {
        // Passes changed, changed1 and mask through exactly as given.
        TextKit.TextLabel(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, textAlign, lineHeight, overflow,
                softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask);
    }
}
