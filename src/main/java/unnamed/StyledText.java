/*
 * Holds a string with three lists of ranged values, and offers slicing, concatenation and lookups
 * over the annotation ranges. The constructors turn null text into an empty string and null lists
 * into empty ones, so every method can read the fields without null checks. subSequence cuts every
 * list to the slice and shifts its offsets to start at zero, and plus copies both texts through a
 * fresh AnnotatedStringBuilder. Lookups walk the annotations list in stored order and return new
 * lists, leaving the stored ranges as they are.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Text with styled ranges and annotations (Compose's AnnotatedString): span styles, paragraph
 * styles, and annotations such as links ({@link UrlLink}) or string annotations. Values made here
 * are {@link Layout2} (the subclass some files name).
 */
public class StyledText implements CharSequence {
    /** A value over a range of the text (Compose's AnnotatedString.Range). */
    public static final class Range {
        public final Object item;
        public final int start;
        public final int end;
        public final String tag;

        public Range(Object item, int start, int end, String tag) {
            this.item = item;
            this.start = start;
            this.end = end;
            this.tag = tag;
        }

        @Override
        public boolean equals(Object o) {
            // Two ranges are equal only when the item, both offsets and the tag all match; a null
            // tag on both sides counts as a match.
            return o instanceof Range && java.util.Objects.equals(item, ((Range) o).item) && start == ((Range) o).start
                    && end == ((Range) o).end && java.util.Objects.equals(tag, ((Range) o).tag);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(item, start, end, tag);
        }

        @Override
        public String toString() {
            return "Range(" + item + ", " + start + ", " + end + (tag != null ? ", " + tag : "") + ")";
        }
    }

    public final String text;
    public final List<Range> spanStyles;
    public final List<Range> paragraphStyles;
    public final List<Range> annotations;

    public StyledText(String text, List<Range> spanStyles, List<Range> paragraphStyles, List<Range> annotations) {
        this.text = text != null ? text : "";
        this.spanStyles = spanStyles != null ? spanStyles : Collections.emptyList();
        this.paragraphStyles = paragraphStyles != null ? paragraphStyles : Collections.emptyList();
        this.annotations = annotations != null ? annotations : Collections.emptyList();
    }

    public StyledText(String text) {
        this(text, null, null, null);
    }

    /** Plain text as annotated text. */
    public static Layout2 of(String text) {
        return new Layout2(text, null, null, null);
    }

    public String getText() {
        return text;
    }

    /** The link annotations (UrlLink / clickable links) with their ranges. */
    public List<Range> getLinks() {
        // Keeps only the annotations whose item is a ClickableLink, in stored order, so string
        // annotations are skipped.
        List<Range> out = new ArrayList<>();
        for (Range r : annotations) {
            if (r.item instanceof ClickableLink) {
                out.add(r);
            }
        }
        return out;
    }

    /** String annotations with {@code tag} that overlap {@code start}..{@code end}. */
    public List<Range> getStringAnnotations(String tag, int start, int end) {
        List<Range> out = new ArrayList<>();
        for (Range r : annotations) {
            // The tag must match exactly, and null matches null. A range counts if it starts at or
            // before end and either ends after start or is empty at or after start. For example,
            // an annotation at 2..5 is left out for the query 5..7, because 5 is not after 5. The
            // same annotation is kept for the query 4..4. An empty annotation at 3..3 is kept for
            // the query 3..6.
            if (java.util.Objects.equals(r.tag, tag) && r.start <= end && (r.end > start || r.start == r.end && r.start >= start)) {
                out.add(r);
            }
        }
        return out;
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public Layout2 subSequence(int start, int end) {
        return new Layout2(text.substring(start, end), within(spanStyles, start, end), within(paragraphStyles, start, end),
                within(annotations, start, end));
    }

    /** The ranges overlapping start..end, cut to it and moved to start at 0. */
    private static List<Range> within(List<Range> ranges, int start, int end) {
        List<Range> out = new ArrayList<>();
        for (Range r : ranges) {
            // The overlap test is strict, so a range that ends exactly at start or begins exactly
            // at end is dropped. For example, 2..8 sliced to 5..10 becomes 0..3.
            if (r.end > start && r.start < end) {
                out.add(new Range(r.item, Math.max(r.start, start) - start, Math.min(r.end, end) - start, r.tag));
            }
        }
        return out;
    }

    /** This text followed by {@code other}. */
    public Layout2 plus(StyledText other) {
        AnnotatedStringBuilder b = new AnnotatedStringBuilder();
        b.append(this);
        b.append(other);
        return b.toAnnotatedString();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StyledText)) {
            return false;
        }
        StyledText s = (StyledText) o;
        return text.equals(s.text) && spanStyles.equals(s.spanStyles) && paragraphStyles.equals(s.paragraphStyles)
                && annotations.equals(s.annotations);
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, so equal values hash alike.
        return ((text.hashCode() * 31 + spanStyles.hashCode()) * 31 + paragraphStyles.hashCode()) * 31 + annotations.hashCode();
    }

    @Override
    public String toString() {
        // Returns only the plain text, so styles and annotations are lost in string concatenation.
        return text;
    }
}
