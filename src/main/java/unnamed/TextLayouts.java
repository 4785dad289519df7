/*
 * Turns a rendered paragraph into broken lines and boxes. flow splits the rendered text around its
 * placeholders into text runs and line breaks; breakLines fits that flow to a width;
 * layoutParagraph then places the lines inside the block padding. lines does the same for a
 * standalone text, building the rendered text from the context and allowing any number of lines.
 */
package unnamed;

import java.util.ArrayList;

/** Lays out Markdown paragraphs and headings. */
public final class TextLayouts {
    private TextLayouts() {
    }

    /**
     * The paragraph's inline flow (its text runs, explicit breaks and the placeholders of inline code
     * and math) broken into lines at the width inside the padding, at most maxLines
     * (TextLayoutKt.breakLines); the outer box adds the vertical padding.
     */
    public static TextLayout layoutParagraph(NodeId id, RichText text, TextStyleSpec style, float x, float y, float width,
            BlockPadding padding, MarkdownTheme theme, InlineRenderResult annotated, Density density, TextMeasureTool measurer,
            int maxLines, boolean heading) {
        // Padding wider than the block clamps the text width to zero, not below.
        float innerWidth = Math.max(0f, width - padding.left - padding.right);
        InlineFlowLayout lines = TextLayoutKt.breakLines(flow(annotated), style, density, measurer, innerWidth, maxLines);
        float height = lines.heightPx;
        // The outer box is the lines' height plus the top and bottom padding, and the inner box is
        // offset by the left and top padding.
        BoxRect outer = new BoxRect(x, y, width, padding.top + height + padding.bottom);
        BoxRect inner = new BoxRect(x + padding.left, y + padding.top, innerWidth, height);
        return new TextLayout(id, outer, inner, text, style, annotated, lines, heading);
    }

    /** The lines of text in style at width px, laid out as the context lays out a paragraph. */
    public static InlineFlowLayout lines(LayoutContext context, RichText text, TextStyleSpec style, float width) {
        InlineRenderResult annotated = AnnotatedBuilder.build(text, context.theme, style, context.codeSettings.registry, context.onLinkClick,
                context.onMentionClick, context.fontLoader, context.density, context.textMeasurer, null);
        // The line count is not capped here, unlike layoutParagraph.
        return TextLayoutKt.breakLines(flow(annotated), style, context.density, context.textMeasurer, width, Integer.MAX_VALUE);
    }

    /** The inline flow of a rendered paragraph: its text between placeholders (split at line feeds) and the placeholders. */
    static InlineFlowInput flow(InlineRenderResult annotated) {
        // Rendered text of any other type is copied into a Layout2 with its text and span styles
        // only, so that runs can be cut from it.
        Layout2 text = annotated.text instanceof Layout2 ? (Layout2) annotated.text
                : new Layout2(annotated.text.text, annotated.text.spanStyles, null, null);
        ArrayList items = new ArrayList();
        int position = 0;
        // Placeholders are read in list order, and the text between the previous placeholder's end
        // and this one's start becomes runs.
        for (Object item : annotated.placeholders) {
            p61.Placeholder placeholder = (p61.Placeholder) item;
            addText(text, position, placeholder.start, items);
            items.add(new InlinePlaceholderItem(placeholder.content,
                    new InlinePlaceholderLayoutSpec(placeholder.alternateText != null ? placeholder.alternateText : "", placeholder.width,
                            placeholder.height)));
            // The text a placeholder covers never becomes a run, because the next run starts at
            // its end.
            position = placeholder.end;
        }
        // The text after the last placeholder, or all of it when there are none, is added last.
        addText(text, position, text.text.length(), items);
        return new InlineFlowInput(items);
    }

    private static void addText(Layout2 text, int start, int end, ArrayList items) {
        while (start < end) {
            // For "ab\n\ncd" from 0 to 6 this adds the run "ab", a break, a second break with no
            // run between them (the empty piece is skipped), then "cd".
            int feed = text.text.indexOf('\n', start);
            int stop = feed < 0 || feed >= end ? end : feed;
            if (stop > start) {
                items.add(new TextRun(text.subSequence(start, stop)));
            }
            // A line feed at or after end is left to the next call, because stop is capped at end
            // and only stops before end add a break.
            if (stop < end) {
                items.add(LineBreak.INSTANCE);
            }
            // Skips the line feed itself; when stop reached end, this ends the loop.
            start = stop + 1;
        }
    }
}
