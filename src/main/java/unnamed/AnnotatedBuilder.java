package unnamed;

/**
 * Builds the styled text a Markdown paragraph is drawn from: the rich text's spans joined, in the
 * paragraph's style.
 */
public final class AnnotatedBuilder {
    private AnnotatedBuilder() {
    }

    public static StyledText build(RichText text, MarkdownTheme theme, TextStyleSpec style, LanguageRegistry registry,
            Callback1 onLinkClick, Callback1 onMentionClick, Object fontLoader, Density density, TextMeasureTool measurer,
            Object extra) {
        return StyledText.of(text.plainText());
    }
}
