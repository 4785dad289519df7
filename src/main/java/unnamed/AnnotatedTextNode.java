/*
 * Takes text and its settings from its element, then measures, draws and describes that text using
 * plain estimates. The update methods only compare and store; callers pass their results to
 * updateResults, which drops the cached layout and requests semantics, measurement or drawing
 * again. measure caches the layout it computes and hands it to onTextLayout; draw reuses that
 * cache or measures at the current width. drawLines splits each line into runs at every style
 * boundary and paints each run with its own paint.
 */
package unnamed;

import java.util.List;

/**
 * The node of a {@link TextNodeElement} (Compose's TextAnnotatedStringNode): annotated text with
 * its style and line settings, measured plainly ({@link TextMeasure}), its lines recorded as text
 * draw calls in their span styles, its text given to semantics and held for
 * {@link LayoutTreeNode#shownTexts}. The update methods report whether drawing, text, layout or
 * callbacks changed; {@link #updateResults} invalidates what did.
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
        // Zero or negative maxLines means unlimited and minLines is at least 1, the same rules
        // updateText applies.
        this.maxLines = maxLines > 0 ? maxLines : Integer.MAX_VALUE;
        this.minLines = Math.max(1, minLines);
        this.placeholders = placeholders;
        this.onPlaceholderLayout = onPlaceholderLayout;
        this.selection = selection;
        this.color = color;
    }

    /** New text; true when it differs. */
    public boolean updateLayout(StyledText newText) {
        // Compares with equals before storing, so an equal text in a different instance reports no
        // change.
        boolean changed = !java.util.Objects.equals(text, newText);
        text = newText;
        return changed;
    }

    /** New layout settings; true when any differs. */
    public boolean updateText(TextStyleSpec newStyle, List newPlaceholders, int newMinLines, int newMaxLines, boolean newSoftWrap,
            FontResolver newResolver, int newOverflow) {
        // Styles and placeholder lists are compared with equals, the font resolver by identity.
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
        // Callbacks are compared by identity, so a new lambda with the same behaviour still
        // reports a change.
        boolean changed = onTextLayout != newOnTextLayout || onPlaceholderLayout != newOnPlaceholderLayout || color != newColor;
        onTextLayout = newOnTextLayout;
        onPlaceholderLayout = newOnPlaceholderLayout;
        color = newColor;
        return changed;
    }

    /** Invalidates what changed: drawing, semantics (text), measurement (text or layout). */
    public void updateResults(boolean drawChanged, boolean textChanged, boolean layoutChanged, boolean callbacksChanged) {
        // Only a text change alters semantics.
        if (textChanged) {
            invalidateSemantics();
        }
        // Callback changes also drop the cached layout, and the next measure calls onTextLayout
        // again.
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
        // No caching here: every call measures again, intrinsic queries included.
        return TextMeasure.measure(shownText(), style, density, maxWidth, softWrap, maxLines);
    }

    @Override
    public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        TextLayoutInfo info = layout(scope, Constraints.maxWidth(constraints));
        layout = info;
        if (onTextLayout != null) {
            FnCalls.call(onTextLayout, info);
        }
        // Reserves min(minLines, maxLines) lines: with a lineHeight of 20.5 and minLines 2, the
        // height is at least ceil(41.0) = 41.
        int minHeight = (int) Math.ceil(info.lineHeight * Math.min(minLines, maxLines));
        int w = Constraints.constrainWidth(constraints, info.width);
        int h = Constraints.constrainHeight(constraints, Math.max(info.height, minHeight));
        // The wrapped content is forced to exactly the text's size and placed at the origin.
        Placeable p = measurable.measure(Constraints.fixed(w, h));
        return scope.layout(w, h, null, (kotlin.jvm.functions.Function1<PlacementScope, Object>) s -> {
            s.place(p, 0, 0);
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public int minIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height) {
        // The minimum width measures with a max width of 0, and the maximum with an unbounded
        // width.
        TextLayoutInfo info = layout(scope, 0);
        return info.width;
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height) {
        return layout(scope, Constraints.Infinity).width;
    }

    @Override
    public int minIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int width) {
        // Both intrinsic heights measure at the given width, so they always agree.
        return layout(scope, width).height;
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int width) {
        return layout(scope, width).height;
    }

    @Override
    public void draw(DrawScope scope) {
        // Without a cached layout, measures at the draw area's width.
        TextLayoutInfo info = layout != null ? layout : layout(scope, (int) SizeValues.width(scope.getSize()));
        // A color callback overrides the style's colour; its result is unboxed into the packed
        // value.
        drawLines(scope, info, text, style, color != null ? ColorOps.unbox(FnCalls.call(color)) : style.spanStyle.color);
        ((ContentDrawScope) scope).drawContent();
    }

    /**
     * The lines of info, each cut where text's span styles (and its links' styles) start or end and
     * each run drawn in its style over the paragraph's (colour, else color, else black; background;
     * weight, italic, monospace, size, line-through and underline on the paint; raised by its
     * baseline shift).
     */
    static void drawLines(DrawScope scope, TextLayoutInfo info, StyledText text, TextStyleSpec style, long color) {
        // Link styles go in first and span styles after, so where both cover a run, span styles
        // are merged after them.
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
            // The set sorts and de-duplicates the cut points; each range's ends are clamped into
            // the line, so a range outside it adds only the line's own ends.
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
                    // Only ranges covering the whole run apply; because every range end is a cut,
                    // a range within the line either covers a run or misses it.
                    if (r.start <= from && r.end >= to && r.item instanceof TextSpanStyle) {
                        run = run.merge((TextSpanStyle) r.item);
                    }
                }
                float width = 0f;
                // Width is estimated, not measured: a wide code point takes the full font size and
                // anything else 0.55 of it, so "ab" at 20 px is 22 px; stepping by charCount keeps
                // surrogate pairs together.
                for (int k = from; k < to; ) {
                    int cp = info.text.codePointAt(k);
                    width += info.fontSizePx * (TextMeasure.isWide(cp) ? 1f : 0.55f);
                    k += Character.charCount(cp);
                }
                if (ColorOps.isSpecified(run.background)) {
                    // The background is drawn before the text so the glyphs sit on top of it.
                    scope.drawRect(run.background, OffsetValues.pack(x, top), SizeValues.pack(width, info.lineHeight), 1f, Fill.INSTANCE,
                            BlendModes.SrcOver);
                }
                // A new paint for each run, so settings from one run never carry over to the next.
                AndroidPaint paint = PaintFactory.create();
                paint.setColor(ColorOps.isSpecified(run.color) ? run.color : ColorOps.isSpecified(color) ? color : ColorOps.Black);
                android.graphics.Paint platform = (android.graphics.Paint) paint.androidPaint;
                // An sp font size is converted to pixels; any other unit falls back to the
                // layout's font size.
                platform.setTextSize(TextUnit.isSp(run.fontSize) ? scope.toPx(run.fontSize) : info.fontSizePx);
                // Weight 600 and above is drawn bold.
                paint.setBoldText(run.fontWeight instanceof FontWeight && ((FontWeight) run.fontWeight).weight >= 600);
                // Style value 1 skews the text by -0.25 to draw it italic.
                platform.setTextSkewX(run.fontStyle instanceof FontStyleSpec && ((FontStyleSpec) run.fontStyle).value == 1 ? -0.25f : 0f);
                platform.setTypeface(FontFamilies.MONOSPACE.equals(run.fontFamily) ? android.graphics.Typeface.MONOSPACE : null);
                platform.setStrikeThruText(run.textDecoration == TextDecoration.LINE_THROUGH);
                platform.setUnderlineText(run.textDecoration == TextDecoration.UNDERLINE);
                // A bt baseline shift raises the run by its multiplier times the font size: 0.5 at
                // 20 px raises it by 10 px.
                float shift = run.baselineShift instanceof bt ? ((bt) run.baselineShift).multiplier * info.fontSizePx : 0f;
                scope.getDrawContext().getCanvas().drawText(info.text.substring(from, to), x, top - shift, paint);
                // Advances by the estimated width, so the runs abut without glyphs being measured.
                x += width;
            }
        }
    }

    @Override
    public void applySemantics(SemanticsConfiguration config) {
        // Semantics gets only the plain text, without styles or annotations.
        config.add(SemanticsKeys.TEXT, shownText());
    }
}
