/*
 * Greedily breaks an inline flow of text runs, sized placeholders and hard breaks into lines no
 * wider than a width and no more than a line limit. breakLines drives the work, keeping the open
 * line in mutable holders that addSegment appends to and flushLine turns into an InlineFlowLine
 * before resetting them. A run too wide for the room left is split at its measured first line end,
 * else at the longest fitting prefix backed up to whitespace, else by forcing one character.
 * countLines and computeMaxIntrinsicWidth size the flow with the same rules, and resolveTextStyle
 * strips the explicit line height before measuring.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class TextLayoutKt {
    /**
     * Regex of zero-width lookarounds that matches the position just after and just before each
     * whitespace character, so matches sit around whitespace without consuming it.
     */
    public static final h84 WORD_SEPARATOR_PATTERN = new h84("(?<=\\s)|(?=\\s)");

    /**
     * Returns an InlineFlowLayout whose width is constraintWidth and whose height is the sum of
     * its line heights, with first and last baselines measured from the top. Content beyond
     * maxLines is dropped.
     */
    public static final InlineFlowLayout breakLines(InlineFlowInput flow, TextStyleSpec style, Density density, InsetsState textMeasurer, float constraintWidth, int maxLines) {
        // No line can be produced, so a zero-height layout is returned, with a negative width
        // clamped up to 0.
        if (maxLines <= 0 || constraintWidth <= 0.0f) {
            return new InlineFlowLayout(!(constraintWidth < 0.0f) ? constraintWidth : 0.0f, 0.0f, null, null, v71.a);
        }
        TextStyleSpec resolvedStyle = resolveTextStyle(style);
        // The minimum line height comes from style.lineHeight, else 1.5 times the font size, else
        // 0. For example, an unspecified line height with font size 12 gives 18 before density
        // conversion.
        float lineHeightPx = TextUnit.valueOf(style.lineHeight);
        Float valueOf = lineHeightPx;
        if (Float.isNaN(lineHeightPx)) {
            valueOf = null;
        }
        float fontSizePx;
        if (valueOf != null) {
            fontSizePx = valueOf;
        } else {
            // No explicit line height: fall back to 1.5x the font size.
            float fontSize = TextUnit.valueOf(style.spanStyle.fontSize);
            Float valueOf2 = fontSize;
            if (Float.isNaN(fontSize)) {
                valueOf2 = null;
            }
            Float scaled = valueOf2 != null ? valueOf2 * 1.5f : null;
            fontSizePx = scaled != null ? scaled : 0.0f;
        }
        float lineHeightDp = density.toPx(TextUnit.pack(4294967296L, fontSizePx));
        float lineHeightValue = lineHeightDp < 0.0f ? 0.0f : lineHeightDp;
        // Sample metrics used for lines without any text segment.
        TextLayoutResult baseMetrics = InsetsState.measure(textMeasurer, "Ag", resolvedStyle, qj0.b(0, Integer.MAX_VALUE, 0, 13), 964);
        // ascentPx holds the sample's height, the low 32 bits of size as measureText reads them.
        // Together with baseline it is the fallback for lines that have no text segment.
        float ascentPx = (int) (baseMetrics.size & 0xffffffffL);
        float baseline = baseMetrics.firstBaseline;
        ArrayList lines = new ArrayList<>();
        // These hold the state of the open line: its segments, its accumulated width and its
        // tallest item height, plus the number of lines already flushed. flushLine resets the
        // first three and increments the count.
        z74 currentSegments = new z74();
        currentSegments.a = new ArrayList<>();
        w74 currentWidth = new w74();
        w74 currentLineHeight = new w74();
        x74 lineCount = new x74();

        segmentLoop:
        for (Object element : flow.segments) {
            InlineItem item = (InlineItem) element;
            if (lineCount.a >= maxLines) {
                break;
            }
            // A hard break flushes even an empty line, so two consecutive breaks produce a blank
            // line of the minimum height.
            if (q42.o(item, LineBreak.INSTANCE)) {
                flushLine(
                        currentSegments,
                        lineHeightValue,
                        currentLineHeight,
                        lines,
                        resolvedStyle,
                        currentWidth,
                        ascentPx,
                        baseline,
                        style,
                        lineCount,
                        true
                );
            } else if (item instanceof InlinePlaceholderItem) {
                InlinePlaceholderItem placeholder = (InlinePlaceholderItem) item;
                InlinePlaceholderLayoutSpec spec = placeholder.spec;
                sj3 size = getMeasuredSize(spec);
                float widthPx = ((Number) size.a).floatValue();
                float heightPx = ((Number) size.b).floatValue();
                // A placeholder with a zero or negative width or height is skipped entirely.
                if (!(widthPx <= 0.0f) && !(heightPx <= 0.0f)) {
                    // The line wraps before the placeholder only when it already has width and the
                    // placeholder would overflow it. On an empty line the placeholder is placed
                    // even if it is wider than constraintWidth.
                    if (!(currentWidth.a > 0.0f) || !(currentWidth.a + widthPx > constraintWidth)) {
                    } else {
                        flushLine(
                                currentSegments,
                                lineHeightValue,
                                currentLineHeight,
                                lines,
                                resolvedStyle,
                                currentWidth,
                                ascentPx,
                                baseline,
                                style,
                                lineCount,
                                true
                        );
                        // This break leaves the whole segment loop, not just this branch, once the
                        // wrap has used the last allowed line.
                        if (lineCount.a >= maxLines) {
                            break;
                        }
                    }

                    ((ArrayList) currentSegments.a).add(new PlaceholderSegment(placeholder.content, widthPx, heightPx, spec.alternateText));
                    currentWidth.a += widthPx;
                    currentLineHeight.a = Math.max(currentLineHeight.a, heightPx);
                }
            } else {
                // Any item that is not a line break, a placeholder or a TextRun goes to
                // ErrorHandler.unreachable, and the method returns null.
                if (!(item instanceof TextRun)) {
                    ErrorHandler.unreachable();
                    return null;
                }

                Layout2 richText = ((TextRun) item).annotated;
                // Each pass places as much of richText as fits, flushes the line, and loops on the
                // remainder until it is empty or maxLines is reached.
                while (true) {
                    String text = richText.text;
                    if (text.length() <= 0 || lineCount.a >= maxLines) {
                        continue segmentLoop;
                    }
                    TextMetrics metrics = measureText(textMeasurer, resolvedStyle, richText);
                    float widthPx2 = metrics.width;
                    float remaining = constraintWidth - currentWidth.a;
                    if (remaining < 0.0f) {
                        remaining = 0.0f;
                    }
                    // A run that fits is added without flushing, so following items can share the
                    // line.
                    if (widthPx2 <= remaining) {
                        addSegment(currentSegments, currentWidth, currentLineHeight, richText, metrics, widthPx2);
                        continue segmentLoop;
                    }

                    // A full line that has content is flushed, and the same text is retried on the
                    // fresh line.
                    if (remaining <= 0.0f && !((Collection) currentSegments.a).isEmpty()) {
                        flushLine(
                                currentSegments,
                                lineHeightValue,
                                currentLineHeight,
                                lines,
                                resolvedStyle,
                                currentWidth,
                                ascentPx,
                                baseline,
                                style,
                                lineCount,
                                true
                        );
                        continue;
                    }

                    SplitResult split;
                    if (text.length() == 0 || remaining <= 0.0f) {
                        split = new SplitResult(new Layout2(""), richText);
                    } else {
                        // The width is rounded up and kept at least 1, so the bounded measurement
                        // always gets a positive width.
                        int availableCeil = (int) Math.ceil(remaining);
                        if (availableCeil < 1) {
                            availableCeil = 1;
                        }
                        TextLayoutResult singleLine = InsetsState.measure(textMeasurer, richText, resolvedStyle, 0, true, 1,
                                qj0.b(0, availableCeil, 0, 13), null, null, null, 1956);
                        TextLayoutResult paragraph = singleLine;
                        Integer lineEnd;
                        // The end of the measurement's first line becomes the break candidate in
                        // two cases: the width in the upper 32 bits of size is below lineCount, or
                        // the result reports visual overflow.
                        if ((int) (singleLine.size >> 32) < paragraph.lineCount || singleLine.getHasVisualOverflow()) {
                            int end = paragraph.getLineEnd(0, false);
                            lineEnd = end;
                            // Only an end strictly inside the text is used. An end of 0 or of the
                            // full length falls through to the binary search.
                            if (1 > end || end >= text.length()) {
                                lineEnd = null;
                            }
                        } else {
                            lineEnd = null;
                        }
                        if (lineEnd != null) {
                            split = new SplitResult(richText.subSequence(0, lineEnd), richText.subSequence(lineEnd, text.length()));
                        } else {
                            // Binary search for the longest prefix that fits into the remaining width.
                            int hi = text.length();
                            int lo = 0;
                            int best = 0;
                            // Finds the largest prefix length whose unbounded width is at most
                            // remaining. For example, with length 10, remaining 50 and 8 px per
                            // character: mid 5 fits (best 5), mid 8 fails, mid 6 fits (best 6),
                            // mid 7 fails, so the result is 6.
                            while (lo <= hi) {
                                int mid = (lo + hi) / 2;
                                if ((int) (InsetsState.measure(textMeasurer, richText.subSequence(0, mid), resolvedStyle, 0, false, 1,
                                        qj0.b(0, Integer.MAX_VALUE, 0, 13), null, null, null, 1956).size >> 32)
                                        <= remaining) {
                                    lo = mid + 1;
                                    best = mid;
                                    continue;
                                }
                                hi = mid - 1;
                            }
                            // Not even one character fits, so the fit part is empty and all of the
                            // text becomes rest.
                            if (best <= 0) {
                                split = new SplitResult(new Layout2(""), richText);
                            } else {
                                // Prefer breaking right after the last whitespace of the prefix.
                                String prefix = text.substring(0, best);
                                int lastWhitespace = -1;
                                int index = prefix.length() - 1;
                                if (index >= 0) {
                                    while (true) {
                                        int next = index - 1;
                                        if (mn3.X(prefix.charAt(index))) {
                                            lastWhitespace = index;
                                            break;
                                        }
                                        if (next < 0) {
                                            break;
                                        }
                                        index = next;
                                    }
                                }
                                // Whitespace at index 0 is ignored, so the break falls back to
                                // best rather than leaving only that whitespace on the line. For
                                // example, text "ab cdef" with best 5 has its last whitespace at 2
                                // and splits at 3 into "ab " and "cdef".
                                int splitAt = lastWhitespace >= 1 ? lastWhitespace + 1 : best;
                                split = new SplitResult(richText.subSequence(0, splitAt), richText.subSequence(splitAt, text.length()));
                            }
                        }
                    }

                    Layout2 fit = split.fit;
                    if (fit.text.length() > 0) {
                        TextMetrics fitMetrics = measureText(textMeasurer, resolvedStyle, fit);
                        float stripped = fitMetrics.width;
                        float clampedWidth = stripped;
                        // The width is capped at remaining so the recorded line width stays within
                        // the room the line had. For example, a measured 33 with 30 remaining is
                        // stored as 30.
                        if (stripped > remaining) {
                            clampedWidth = remaining;
                        }
                        addSegment(currentSegments, currentWidth, currentLineHeight, fit, fitMetrics, clampedWidth);
                        flushLine(
                                currentSegments,
                                lineHeightValue,
                                currentLineHeight,
                                lines,
                                resolvedStyle,
                                currentWidth,
                                ascentPx,
                                baseline,
                                style,
                                lineCount,
                                true
                        );
                        richText = split.rest;
                        // Drop leading whitespace (except line feeds) from the next line.
                        int countSkipped = 0;
                        String restText = richText.text;
                        for (int idx = 0; idx < restText.length() && mn3.X(restText.charAt(idx)) && restText.charAt(idx) != '\n'; idx++) {
                            countSkipped++;
                        }
                        if (countSkipped != 0) {
                            richText = richText.subSequence(countSkipped, restText.length());
                        }
                    } else {
                        // An empty fit on a non-empty line means the text may fit after a wrap, so
                        // the line is flushed and the text retried.
                        if (!((Collection) currentSegments.a).isEmpty()) {
                            flushLine(
                                    currentSegments,
                                    lineHeightValue,
                                    currentLineHeight,
                                    lines,
                                    resolvedStyle,
                                    currentWidth,
                                    ascentPx,
                                    baseline,
                                    style,
                                    lineCount,
                                    true
                            );
                            continue;
                        }
                        // Nothing fits on an empty line: force a single character (or surrogate pair).
                        int take = 2;
                        // take becomes 2 for a leading surrogate pair and 1 otherwise, since text
                        // is non-empty here. Forcing at least one character makes every pass
                        // advance.
                        if (!(text.length() >= 2 && Character.isHighSurrogate(text.charAt(0)) && Character.isLowSurrogate(text.charAt(1)))) {
                            take = text.length();
                            if (1 <= take) {
                                take = 1;
                            }
                        }
                        Layout2 onlyPart = richText.subSequence(0, take);
                        TextMetrics partMetrics = measureText(textMeasurer, resolvedStyle, onlyPart);
                        float partWidth = partMetrics.width;
                        // A forced character wider than the whole line is recorded at
                        // constraintWidth.
                        if (partWidth > constraintWidth) {
                            partWidth = constraintWidth;
                        }
                        addSegment(currentSegments, currentWidth, currentLineHeight, onlyPart, partMetrics, partWidth);
                        flushLine(
                                currentSegments,
                                lineHeightValue,
                                currentLineHeight,
                                lines,
                                resolvedStyle,
                                currentWidth,
                                ascentPx,
                                baseline,
                                style,
                                lineCount,
                                true
                        );
                        richText = richText.subSequence(take, text.length());
                    }
                }
            }
        }

        // With force false this adds a line only if segments are still pending. A flow that ends
        // in a hard break therefore gets no extra empty line, and an empty flow yields no lines.
        if (lineCount.a < maxLines) {
            flushLine(
                    currentSegments,
                    lineHeightValue,
                    currentLineHeight,
                    lines,
                    resolvedStyle,
                    currentWidth,
                    ascentPx,
                    baseline,
                    style,
                    lineCount,
                    false
            );
        }

        double sum = 0.0d;
        for (Object element : lines) {
            InlineFlowLine it = (InlineFlowLine) element;
            sum += (double) it.lineHeightPx;
        }

        float totalHeight = (float) sum;
        // first is null when ic0.p0 returns null for the line list.
        InlineFlowLine firstOrNull = (InlineFlowLine) ic0.p0(lines);
        Float first = firstOrNull != null ? Float.valueOf(firstOrNull.baselinePx) : null;
        Float last;
        if (lines.isEmpty()) {
            last = null;
        } else {
            // The last baseline is measured from the top of the flow: the heights of every line
            // before lastIndex plus the baselinePx of the line from ic0.u0. For example, heights
            // 18, 20 and 18 with a final baseline of 14 give 38 + 14 = 52.
            int lastIndex = lines.size() - 1;
            float offset = 0.0f;
            for (int index = 0; index < lastIndex; index++) {
                offset += ((InlineFlowLine) lines.get(index)).lineHeightPx;
            }
            last = offset + ((InlineFlowLine) ic0.u0(lines)).baselinePx;
        }
        return new InlineFlowLayout(constraintWidth, totalHeight, first, last, lines);
    }

    /**
     * Appends a TextSegment with the given width clamped to at least 0, adds the same clamped
     * width to the line width, and raises the line height to the metrics' height if that is
     * taller.
     */
    public static final void addSegment(
            z74 currentSegments,
            w74 currentWidth,
            w74 currentLineHeight,
            Layout2 richText,
            TextMetrics metrics,
            float widthPx
    ) {
        float heightPx = metrics.height;
        ((ArrayList) currentSegments.a).add(new TextSegment(richText, widthPx < 0.0f ? 0.0f : widthPx, heightPx, metrics.baseline));
        currentWidth.a += widthPx < 0.0f ? 0.0f : widthPx;
        currentLineHeight.a = Math.max(currentLineHeight.a, heightPx);
    }

    /**
     * Closes the open line. Its height is the larger of minLineHeight and the tallest item, and
     * its width is the accumulated width rather than constraintWidth. Its baseline comes from the
     * first TextSegment, or else from the sample metrics. The holders are then reset and lineCount
     * is raised, which breakLines compares with maxLines.
     */
    public static final void flushLine(
            z74 currentSegments,
            float minLineHeight,
            w74 currentLineHeight,
            ArrayList lines,
            TextStyleSpec lineStyle,
            w74 currentWidth,
            float defaultLineHeightPx,
            float defaultBaselinePx,
            TextStyleSpec style,
            x74 lineCount,
            boolean force
    ) {
        // Only the final flush in breakLines passes force false; every forced flush emits a line
        // even when it has no segments.
        if (!force && ((ArrayList) currentSegments.a).isEmpty()) {
            return;
        }
        float lineHeightPxBound = Math.max(minLineHeight, currentLineHeight.a);
        // The first text segment determines the baseline of the line.
        Float baseline = null;
        Iterator iterator = ((Iterable) currentSegments.a).iterator();
        while (iterator.hasNext()) {
            LineItem item = (LineItem) iterator.next();
            TextSegment segment = item instanceof TextSegment ? (TextSegment) item : null;
            Float baseline2 = null;
            if (segment != null) {
                // A text segment is centered vertically. For example, line height 24, segment
                // height 16 and segment baseline 12 give 4 + 12 = 16.
                float offset = (lineHeightPxBound - segment.height) / 2.0f;
                if (offset < 0.0f) {
                    offset = 0.0f;
                }
                baseline2 = offset + segment.baseline;
            }
            if (baseline2 != null) {
                baseline = baseline2;
                break;
            }
        }
        float baselineEstimate = baseline != null ? baseline.floatValue() : defaultBaselinePx + Math.max(0.0f, (lineHeightPxBound - defaultLineHeightPx) / 2.0f);
        float lineWidth = currentWidth.a;
        int textAlign = style.textAlign;
        List segments = ic0.S0((Iterable) currentSegments.a);
        lines.add(new InlineFlowLine(lineStyle, lineWidth, lineHeightPxBound, baselineEstimate, textAlign, segments));
        currentSegments.a = new ArrayList<>();
        currentWidth.a = 0.0f;
        currentLineHeight.a = 0.0f;
        lineCount.a++;
    }

    /**
     * Returns the width, height and first baseline of text measured without a width bound. Empty
     * text returns zeros without calling the measurer.
     */
    public static final TextMetrics measureText(InsetsState textMeasurer, TextStyleSpec style, Layout2 text) {
        if (text.text.length() == 0) {
            return new TextMetrics(0.0f, 0.0f, 0.0f);
        }
        TextLayoutResult layoutResult = InsetsState.measure(textMeasurer, text, style, 0, false, 1, qj0.b(0, Integer.MAX_VALUE, 0, 13), null, null, null, 1956);
        long size = layoutResult.size;
        // The width is read from the upper 32 bits of size and the height from the lower 32.
        return new TextMetrics((int) (size >> 32), (int) (size & 0xffffffffL), layoutResult.firstBaseline);
    }

    /**
     * Despite its name, this returns the laid-out height in pixels rounded up, not a count of
     * lines. For example, a height of 53.2 gives 54.
     */
    public static final int countLines(InlineFlowInput flow, TextStyleSpec style, Density density, InsetsState textMeasurer, int maxLines, int constraintWidth) {
        int effectiveWidth = constraintWidth;
        // An unbounded or non-positive width is replaced by the intrinsic width, kept at least 1,
        // so breakLines does not take its empty-result path.
        if (effectiveWidth == Integer.MAX_VALUE || effectiveWidth <= 0) {
            effectiveWidth = computeMaxIntrinsicWidth(flow, style, density, textMeasurer);
            if (effectiveWidth < 1) {
                effectiveWidth = 1;
            }
        }
        float heightPx = breakLines(flow, style, density, textMeasurer, (float) effectiveWidth, maxLines).heightPx;
        return (int) Math.ceil(heightPx);
    }

    /**
     * Returns the width of the widest hard line when nothing wraps. Each run's unbounded width and
     * each placeholder's width add to the current line, and a line break closes it. For example,
     * runs of 40 and 25, then a break, then 70 give max(65, 70) = 70.
     */
    public static final int computeMaxIntrinsicWidth(InlineFlowInput flow, TextStyleSpec style, Density density, InsetsState textMeasurer) {
        float lineWidth = 0.0f;
        TextStyleSpec intrinsicStyle = resolveTextStyle(style);
        float maxWidth = 0.0f;
        for (Object element : flow.segments) {
            InlineItem segment = (InlineItem) element;
            if (q42.o(segment, LineBreak.INSTANCE)) {
                maxWidth = Math.max(maxWidth, lineWidth);
                lineWidth = 0.0f;
                continue;
            }
            if (segment instanceof InlinePlaceholderItem) {
                // Placeholder widths are added as they stand, without the zero-or-negative skip
                // that breakLines applies.
                lineWidth += ((Number) getMeasuredSize(((InlinePlaceholderItem) segment).spec).a).floatValue();
                continue;
            }

            // As in breakLines, any other item goes to ErrorHandler.unreachable and 0 is returned.
            if (!(segment instanceof TextRun)) {
                ErrorHandler.unreachable();
                return 0;
            }

            Layout2 richText = ((TextRun) segment).annotated;
            if (richText.text.length() == 0) {
                continue;
            }

            // Each run's width is already a whole number before summing, so the final ceil rounds
            // only the placeholder contributions.
            lineWidth += (float) (int) (InsetsState.measure(textMeasurer, richText, intrinsicStyle, 0, false, 1,
                    qj0.b(0, Integer.MAX_VALUE, 0, 13), null, null, null, 1956).size >> 32);
        }

        return (int) Math.ceil(Math.max(maxWidth, lineWidth));
    }

    /**
     * Pairs the spec's width and height; breakLines reads the first as the width and the second as
     * the height.
     */
    public static final sj3 getMeasuredSize(InlinePlaceholderLayoutSpec spec) {
        Float widthPx = spec.widthPx;
        Float heightPx = spec.heightPx;
        return new sj3(widthPx, heightPx);
    }

    /**
     * Returns a style without an explicit line height for measuring, because breakLines applies
     * the line height itself as each line's minimum height. A SpanStyle that already lacks one is
     * returned unchanged.
     */
    public static final SpanStyle resolveTextStyle(TextStyleSpec style) {
        if (Float.isNaN(TextUnit.valueOf(style.lineHeight)) && style instanceof SpanStyle) {
            return (SpanStyle) style;
        }
        // Clears the explicit line height (a copy; the style itself is left alone).
        SpanStyle copy = new SpanStyle();
        copy.spanStyle = style.spanStyle;
        copy.textAlign = style.textAlign;
        copy.textDirection = style.textDirection;
        copy.lineHeight = TextUnit.Unspecified;
        copy.textIndent = style.textIndent;
        copy.platformStyle = style.platformStyle;
        copy.lineHeightStyle = style.lineHeightStyle;
        copy.lineBreak = style.lineBreak;
        copy.hyphens = style.hyphens;
        return copy;
    }

}
