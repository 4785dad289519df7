/*
 * Adapts a paragraph's inputs to UtilityHelpers.buildAnnotatedText. The rich text becomes an
 * InlineParagraph, the density an xv0, and the click callbacks lm1 functions, and then the syntax
 * theme is chosen from SyntaxTheme.DARK.
 */
package unnamed;

/**
 * Builds what a Markdown paragraph is drawn from: its rich text as an inline paragraph, styled by
 * UtilityHelpers.buildAnnotatedText (style tags as span styles, footnotes and links as link
 * annotations, inline code and math as placeholders with their content), code in the syntax theme
 * in use.
 */
public final class AnnotatedBuilder {
    private AnnotatedBuilder() {
    }

    public static InlineRenderResult build(RichText text, MarkdownTheme theme, TextStyleSpec style, LanguageRegistry registry,
            Callback1 onLinkClick, Callback1 onMentionClick, Object fontLoader, Density density, TextMeasureTool measurer,
            Object extra) {
        // Reuses the text when it is already an InlineParagraph; otherwise a new one is made from
        // its id and spans.
        InlineParagraph paragraph = text instanceof InlineParagraph ? (InlineParagraph) text : new InlineParagraph(text.id, text.spans);
        xv0 scale = density instanceof xv0 ? (xv0) density : new DensityValues(density.getDensity(), density.getFontScale());
        return UtilityHelpers.buildAnnotatedText(paragraph, theme, style, new ComponentRegistry(), callback(onLinkClick),
                callback(onMentionClick), new MathRenderer(measurer), scale, measurer, SyntaxTheme.DARK ? SyntaxTheme.DARK_THEME : SyntaxTheme.LIGHT);
    }

    static lm1 callback(Callback1 callback) {
        // A null callback becomes a function that does nothing and returns Unit.
        return argument -> callback != null ? callback.invoke(argument) : kotlin.Unit.INSTANCE;
    }
}
