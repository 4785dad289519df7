/*
 * A measure policy for a flow of text runs and inline widgets. The maximum intrinsic width comes
 * from TextLayoutKt. The minimum is the widest single word or inline widget. Both intrinsic
 * heights count lines for the given width, capped by maxLines, so they return the same value.
 * Actual measurement sizes the layout to its single child when there is exactly one.
 */
package unnamed;

import java.util.List;

public final class DiagramMeasurePolicy implements MeasurePolicy {

    public final int maxLines;
    public final SpanStyle textStyle;
    public final Density fontResolver;
    public final InlineFlowInput contents;
    public final InsetsState textMeasurer;

    public DiagramMeasurePolicy(InlineFlowInput contents, SpanStyle textStyle, Density fontResolver, InsetsState textMeasurer, int maxLines) {
        this.contents = contents;
        this.textStyle = textStyle;
        this.fontResolver = fontResolver;
        this.textMeasurer = textMeasurer;
        this.maxLines = maxLines;
    }

    /**
     * The children and the height argument are ignored; only the stored content, style, density
     * and measurer decide the width.
     */
    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, List list, int i) {
        scope.getClass();
        Density density = this.fontResolver;
        InsetsState layoutDirection = this.textMeasurer;
        return TextLayoutKt.computeMaxIntrinsicWidth(this.contents, this.textStyle, density, layoutDirection);
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, List list, long j) {
        scope.getClass();
        list.getClass();
        int size = list.size();
        Placeable measureFor = null;
        // Only a single child is measured; otherwise the incoming constraints decide the size.
        Measurable measurable = (Measurable) (size == 1 ? list.get(0) : null);
        if (measurable != null) {
            measureFor = (Placeable) measurable.measure(j);
        }
        // With one child measuring 120 by 40, the layout is 120 by 40. With no children, or
        // several, it takes the maximum width and height of the constraints j.
        int i = measureFor != null ? measureFor.width : Constraints.maxWidth(j);
        int i2 = measureFor != null ? measureFor.height : Constraints.maxHeight(j);
        // The block receives the child's placeable, or null when nothing was measured.
        PlacementBlock block = new PlacementBlock(measureFor, 4);
        return scope.layout(i, i2, ConstantLists.EMPTY, block);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, List list, int i) {
        scope.getClass();
        h84 p = TextLayoutKt.WORD_SEPARATOR_PATTERN;
        this.fontResolver.getClass();
        InsetsState layoutDirection = this.textMeasurer;
        layoutDirection.getClass();
        SpanStyle resolvedStyle = TextLayoutKt.resolveTextStyle(this.textStyle);
        float f = 0.0f;
        // Segments equal to FontUtil.INSTANCE add nothing. An inline widget adds the first value
        // of its measured size, and a text run adds its widest word. Any other segment type ends
        // in ErrorHandler.unreachable and a result of 0.
        for (Object segmentObj : this.contents.segments) {
            FlowSegment contentSegmentsPlaceholder = (FlowSegment) segmentObj;
            if (!CoroutineUtils.areEqual(contentSegmentsPlaceholder, FontUtil.INSTANCE)) {
                if (contentSegmentsPlaceholder instanceof InlineWidgetSegment) {
                    f = Math.max(f, ((Number) TextLayoutKt.getMeasuredSize(((InlineWidgetSegment) contentSegmentsPlaceholder).payload).first).floatValue());
                } else if (contentSegmentsPlaceholder instanceof TextRun) {
                    TextRun textSegment = (TextRun) contentSegmentsPlaceholder;
                    Layout2 text = textSegment.annotated;
                    int i3 = 0;
                    // The widest single word bounds the minimum width.
                    for (String str : (List<String>) TextLayoutKt.WORD_SEPARATOR_PATTERN.split(text.text, 0)) {
                        if (str.length() == 0) {
                            continue;
                        }
                        int length = str.length() + i3;
                        // Each word is measured with no width limit; its width sits in the upper
                        // 32 bits of the packed size, hence the shift.
                        f = Math.max(f, (int) (InsetsState.measure(layoutDirection, text.subSequence(i3, length), resolvedStyle, 0, false, 1, ConstraintsFactory.create(0, Integer.MAX_VALUE, 0, 13), null, null, null, 1956).size >> 32));
                        i3 = length;
                    }
                } else {
                    ErrorHandler.unreachable();
                    return 0;
                }
            }
        }
        // The largest width is rounded up, so 37.2 becomes 38.
        return (int) ((float) Math.ceil(f));
    }

    /**
     * This gives the same result as maxIntrinsicHeight: the line count for width i under maxLines.
     */
    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, List list, int i) {
        scope.getClass();
        InsetsState layoutDirection = this.textMeasurer;
        return TextLayoutKt.countLines(this.contents, this.textStyle, this.fontResolver, layoutDirection, this.maxLines, i);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, List list, int i) {
        scope.getClass();
        InsetsState layoutDirection = this.textMeasurer;
        return TextLayoutKt.countLines(this.contents, this.textStyle, this.fontResolver, layoutDirection, this.maxLines, i);
    }
}
