/*
 * Renders one nested element as a small paragraph of its own inside a placeholder of an outer
 * paragraph. The constructor captures every rendering dependency of the outer paragraph. On each
 * call, c wraps the element's text as a single run and fills a fresh builder through
 * UtilityHelpers.appendAnnotatedNodes. It then draws the finished annotated string, so the nested
 * text follows the same rules as its surroundings.
 */
package unnamed;

/**
 * The content of a nested-text placeholder in an inline paragraph (Compose inline content: called
 * with the alternate text, the composer and the changed flags): the nested text is laid out as an
 * inline paragraph of its own (one text run, built by UtilityHelpers.buildAnnotatedText with the
 * same theme, components, link handlers, math renderer and measurer) and shown in the paragraph's
 * text style.
 */
public final class a12 implements qm1 {
    public final NestedElement element;
    public final MarkdownTheme theme;
    public final nc5 textStyle;
    public final ComponentRegistry components;
    public final lm1 onLinkClick;
    public final lm1 onFootnoteClick;
    public final MathRenderer mathRenderer;
    public final xv0 density;
    public final zb5 textMeasurer;
    public final Object codeTheme;

    public a12(NestedElement element, MarkdownTheme theme, nc5 textStyle, ComponentRegistry components, lm1 onLinkClick,
            lm1 onFootnoteClick, MathRenderer mathRenderer, xv0 density, zb5 textMeasurer, Object codeTheme) {
        this.element = element;
        this.theme = theme;
        this.textStyle = textStyle;
        this.components = components;
        this.onLinkClick = onLinkClick;
        this.onFootnoteClick = onFootnoteClick;
        this.mathRenderer = mathRenderer;
        this.density = density;
        this.textMeasurer = textMeasurer;
        this.codeTheme = codeTheme;
    }

    @Override
    public Object c(Object alternateText, Object composer, Object changed) {
        // The run is the element itself with its own text and no extra annotations, so the whole
        // nested text becomes one paragraph.
        InlineParagraph paragraph = new InlineParagraph(java.util.Collections.singletonList(
                new TextRun(element, element.text, java.util.Collections.emptyList())));
        // The builder is filled by appendAnnotatedNodes and then finished by i() when the text is
        // drawn below.
        ej builder = new ej();
        // A new collector is created on every call, so whatever is gathered while building the
        // nested text stays separate from the outer paragraph's collector.
        p61 collector = new p61(7, new java.util.LinkedHashMap<>(), new java.util.ArrayList<>());
        // codeTheme is kept as Object and cast to ag3 only here, so a value of another type fails
        // with ClassCastException at this call rather than at construction.
        UtilityHelpers.appendAnnotatedNodes(builder, paragraph, theme, textStyle, collector, components, onLinkClick,
                onFootnoteClick, mathRenderer, density, textMeasurer, (ag3) codeTheme);
        // Draws the built string with the captured style cast to TextStyleSpec, starting from the
        // default modifier.
        UiText.styled(builder.i(), ModifierCompanion.INSTANCE, (TextStyleSpec) textStyle, 1, true, Integer.MAX_VALUE, 1, null,
                composer);
        return kotlin.Unit.INSTANCE;
    }
}
