package unnamed;

import java.util.List;

/**
 * The node of a {@link TextNodeElement} (Compose's TextAnnotatedStringNode): annotated text with
 * its style and line settings, measured and recorded like {@link TextLayoutNodeImpl}. The update
 * methods report whether drawing, text, layout or callbacks changed; {@link #updateResults}
 * invalidates what did.
 */
public final class AnnotatedTextNode extends ModifierNode implements LayoutModifier, DrawModifier, SemanticsNodeModifier, TextSource {
    public StyledText text;
    public TextStyleSpec style;
    public FontResolver fontResolver;
    public Object onTextLayout;
    public int overflow;
    public boolean softWrap;
    public int maxLines;
    public int minLines;
    public List placeholders;
    public Object onPlaceholderLayout;
    public Selection selection;
    public Object color;
    private TextLayoutInfo layout;

    public AnnotatedTextNode(StyledText text, TextStyleSpec style, FontResolver fontResolver, Object onTextLayout, int overflow,
            boolean softWrap, int maxLines, int minLines, List placeholders, Object onPlaceholderLayout, Object unused,
            Selection selection, Object color) {
        this.text = text;
        this.style = style != null ? style : TextStyleSpec.Default;
        this.fontResolver = fontResolver;
        this.onTextLayout = onTextLayout;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines > 0 ? maxLines : Integer.MAX_VALUE;
        this.minLines = Math.max(1, minLines);
        this.placeholders = placeholders;
        this.onPlaceholderLayout = onPlaceholderLayout;
        this.selection = selection;
        this.color = color;
    }

    /** New text; true when it differs. */
    public boolean updateLayout(StyledText newText) {
        boolean changed = !java.util.Objects.equals(text, newText);
        text = newText;
        return changed;
    }

    /** New layout settings; true when any differs. */
    public boolean updateText(TextStyleSpec newStyle, List newPlaceholders, int newMinLines, int newMaxLines, boolean newSoftWrap,
            FontResolver newResolver, int newOverflow) {
        boolean changed = !java.util.Objects.equals(style, newStyle) || !java.util.Objects.equals(placeholders, newPlaceholders)
                || minLines != newMinLines || maxLines != newMaxLines || softWrap != newSoftWrap || fontResolver != newResolver
                || overflow != newOverflow;
        style = newStyle != null ? newStyle : TextStyleSpec.Default;
        placeholders = newPlaceholders;
        minLines = Math.max(1, newMinLines);
        maxLines = newMaxLines > 0 ? newMaxLines : Integer.MAX_VALUE;
        softWrap = newSoftWrap;
        fontResolver = newResolver;
        overflow = newOverflow;
        return changed;
    }

    /** New callbacks; true when any differs. */
    public boolean updateCallbacks(Object newOnTextLayout, Object newOnPlaceholderLayout, Object unused, Object newColor) {
        boolean changed = onTextLayout != newOnTextLayout || onPlaceholderLayout != newOnPlaceholderLayout || color != newColor;
        onTextLayout = newOnTextLayout;
        onPlaceholderLayout = newOnPlaceholderLayout;
        color = newColor;
        return changed;
    }

    /** Invalidates what changed: drawing, semantics (text), measurement (text or layout). */
    public void updateResults(boolean drawChanged, boolean textChanged, boolean layoutChanged, boolean callbacksChanged) {
        if (textChanged) {
            invalidateSemantics();
        }
        if (textChanged || layoutChanged || callbacksChanged) {
            layout = null;
            invalidateMeasurement();
        }
        if (drawChanged || textChanged || layoutChanged) {
            invalidateDraw();
        }
    }

    @Override
    public String shownText() {
        return text != null ? text.text : "";
    }

    private TextLayoutInfo layout(Density density, int maxWidth) {
        return TextMeasure.measure(shownText(), style, density, maxWidth, softWrap, maxLines);
    }

    @Override
    public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        TextLayoutInfo info = layout(scope, Constraints.maxWidth(constraints));
        layout = info;
        if (onTextLayout != null) {
            FnCalls.call(onTextLayout, info);
        }
        int minHeight = (int) Math.ceil(info.lineHeight * Math.min(minLines, maxLines));
        int w = Constraints.constrainWidth(constraints, info.width);
        int h = Constraints.constrainHeight(constraints, Math.max(info.height, minHeight));
        Placeable p = measurable.measure(Constraints.fixed(w, h));
        return scope.layout(w, h, null, (kotlin.jvm.functions.Function1<PlacementScope, Object>) s -> {
            s.place(p, 0, 0);
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public void draw(DrawScope scope) {
        TextLayoutInfo info = layout != null ? layout : layout(scope, (int) SizeValues.width(scope.getSize()));
        TextLayoutNodeImpl.drawLines(scope, info, text, style, color != null ? ColorOps.unbox(FnCalls.call(color)) : style.spanStyle.color);
        ((ContentDrawScope) scope).drawContent();
    }

    @Override
    public void applySemantics(SemanticsConfiguration config) {
        config.add(SemanticsKeys.TEXT, shownText());
    }
}
