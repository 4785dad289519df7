package unnamed;

/**
 * The node of a {@link TextElement} (Compose's TextStringSimpleNode): measures the text plainly
 * ({@link TextMeasure}), records its lines as text draw calls in their span styles, gives the text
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
        drawLines(scope, info, element.text, element.style, element.style.spanStyle.color);
        ((ContentDrawScope) scope).drawContent();
    }

    /**
     * The lines of info, each cut where text's span styles (and its links' styles) start or end and
     * each run drawn in its style over the paragraph's (colour, else color, else black; background;
     * weight, italic, monospace, size, line-through and underline on the paint; raised by its
     * baseline shift).
     */
    static void drawLines(DrawScope scope, TextLayoutInfo info, StyledText text, TextStyleSpec style, long color) {
        java.util.List<StyledText.Range> spans = new java.util.ArrayList<>();
        for (StyledText.Range r : text != null ? text.annotations : java.util.Collections.<StyledText.Range>emptyList()) {
            LinkStyles link = r.item instanceof kn2 ? ((kn2) r.item).styles : r.item instanceof UrlLink ? ((UrlLink) r.item).styles : null;
            if (link != null && link.style != null) {
                spans.add(new StyledText.Range(link.style, r.start, r.end, null));
            }
        }
        spans.addAll(text != null ? text.spanStyles : java.util.Collections.emptyList());
        for (int i = 0; i < info.getLineCount(); i++) {
            int start = info.lineStarts[i], end = info.lineEnds[i];
            java.util.TreeSet<Integer> cuts = new java.util.TreeSet<>(java.util.Arrays.asList(start, end));
            for (StyledText.Range r : spans) {
                cuts.add(Math.max(start, Math.min(end, r.start)));
                cuts.add(Math.max(start, Math.min(end, r.end)));
            }
            float x = 0f, top = info.getLineTop(i);
            Integer from = start;
            for (Integer to = cuts.higher(from); to != null; from = to, to = cuts.higher(to)) {
                TextSpanStyle run = style.spanStyle;
                for (StyledText.Range r : spans) {
                    if (r.start <= from && r.end >= to && r.item instanceof TextSpanStyle) {
                        run = run.merge((TextSpanStyle) r.item);
                    }
                }
                float width = 0f;
                for (int k = from; k < to; ) {
                    int cp = info.text.codePointAt(k);
                    width += info.fontSizePx * (TextMeasure.isWide(cp) ? 1f : 0.55f);
                    k += Character.charCount(cp);
                }
                if (ColorOps.isSpecified(run.background)) {
                    scope.drawRect(run.background, OffsetValues.pack(x, top), SizeValues.pack(width, info.lineHeight), 1f, Fill.INSTANCE,
                            BlendModes.SrcOver);
                }
                AndroidPaint paint = PaintFactory.create();
                paint.setColor(ColorOps.isSpecified(run.color) ? run.color : ColorOps.isSpecified(color) ? color : ColorOps.Black);
                android.graphics.Paint platform = (android.graphics.Paint) paint.androidPaint;
                platform.setTextSize(TextUnit.isSp(run.fontSize) ? scope.toPx(run.fontSize) : info.fontSizePx);
                paint.setBoldText(run.fontWeight instanceof FontWeight && ((FontWeight) run.fontWeight).weight >= 600);
                platform.setTextSkewX(run.fontStyle instanceof FontStyleSpec && ((FontStyleSpec) run.fontStyle).value == 1 ? -0.25f : 0f);
                platform.setTypeface(FontFamilies.MONOSPACE.equals(run.fontFamily) ? android.graphics.Typeface.MONOSPACE : null);
                platform.setStrikeThruText(run.textDecoration == TextDecoration.LINE_THROUGH);
                platform.setUnderlineText(run.textDecoration == TextDecoration.UNDERLINE);
                float shift = run.baselineShift instanceof bt ? ((bt) run.baselineShift).multiplier * info.fontSizePx : 0f;
                scope.getDrawContext().getCanvas().drawText(info.text.substring(from, to), x, top - shift, paint);
                x += width;
            }
        }
    }

    @Override
    public void applySemantics(SemanticsConfiguration config) {
        config.add(SemanticsKeys.TEXT, element.text.text);
    }
}
