package unnamed;

/**
 * The node of a {@link TextElement} (Compose's TextStringSimpleNode): measures the text plainly
 * ({@link TextMeasure}), records its lines as text draw calls in the style's colour, gives the text
 * to semantics, and holds it for {@link LayoutTreeNode#shownTexts}.
 */
public final class TextLayoutNodeImpl extends ModifierNode implements LayoutModifier, DrawModifier, SemanticsNodeModifier, TextSource {
    public TextElement element;
    public TextLayoutInfo layout;

    public TextLayoutNodeImpl(TextElement element) {
        this.element = element;
    }

    void setElement(TextElement e) {
        boolean textChanged = !e.text.equals(element.text);
        element = e;
        if (textChanged) {
            invalidateSemantics();
        }
        invalidateMeasurement();
    }

    @Override
    public String shownText() {
        return element.text.text;
    }

    private TextLayoutInfo layout(Density density, int maxWidth) {
        TextElement e = element;
        return TextMeasure.measure(e.text.text, e.style, density, maxWidth, e.softWrap, e.maxLines);
    }

    @Override
    public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        TextLayoutInfo info = layout(scope, Constraints.maxWidth(constraints));
        layout = info;
        int minHeight = (int) Math.ceil(info.lineHeight * Math.min(element.minLines, element.maxLines));
        int w = Constraints.constrainWidth(constraints, info.width);
        int h = Constraints.constrainHeight(constraints, Math.max(info.height, minHeight));
        if (element.onTextLayout != null) {
            FnCalls.call(element.onTextLayout, info);
        }
        Placeable p = measurable.measure(Constraints.fixed(w, h));
        return scope.layout(w, h, null, (kotlin.jvm.functions.Function1<PlacementScope, Object>) s -> {
            s.place(p, 0, 0);
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public int minIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height) {
        TextLayoutInfo info = layout(scope, 0);
        return info.width;
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height) {
        return layout(scope, Constraints.Infinity).width;
    }

    @Override
    public int minIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int width) {
        return layout(scope, width).height;
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int width) {
        return layout(scope, width).height;
    }

    @Override
    public void draw(DrawScope scope) {
        TextLayoutInfo info = layout;
        if (info == null) {
            info = layout(scope, (int) SizeValues.width(scope.getSize()));
        }
        long color = element.style.spanStyle.color;
        if (!ColorOps.isSpecified(color)) {
            color = ColorOps.Black;
        }
        for (int i = 0; i < info.getLineCount(); i++) {
            scope.drawText(info.lineText(i), 0f, info.getLineTop(i), color);
        }
        ((ContentDrawScope) scope).drawContent();
    }

    @Override
    public void applySemantics(SemanticsConfiguration config) {
        config.add(SemanticsKeys.TEXT, element.text.text);
    }
}
