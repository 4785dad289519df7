/*
 * Collects text and three lists of ranges (span styles, paragraph styles, annotations), which
 * toAnnotatedString turns into a Layout2. Each push records an open entry holding the list it will
 * land in, the item, the start offset and a tag; pop closes the newest entry at the current
 * length. Appending another StyledText copies its ranges, shifted by the current length.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Builds annotated text (Compose's AnnotatedString.Builder): append text, push styles or links
 * that cover what is appended until the matching pop.
 */
public class AnnotatedStringBuilder {
    private final StringBuilder text = new StringBuilder();
    private final List<StyledText.Range> spans = new ArrayList<>();
    private final List<StyledText.Range> paragraphs = new ArrayList<>();
    private final List<StyledText.Range> annotations = new ArrayList<>();
    /**
     * Open pushes, each held as [target list, item, start offset, tag], newest last.
     */
    private final List<Object[]> open = new ArrayList<>();

    public AnnotatedStringBuilder() {
    }

    public AnnotatedStringBuilder append(String s) {
        text.append(s);
        return this;
    }

    public AnnotatedStringBuilder append(char c) {
        text.append(c);
        return this;
    }

    public AnnotatedStringBuilder append(CharSequence s) {
        if (s instanceof StyledText) {
            StyledText t = (StyledText) s;
            // Ranges are shifted by the prior length: appending a StyledText with a range 0..3
            // after 5 characters records 5..8.
            int base = text.length();
            text.append(t.text);
            for (StyledText.Range r : t.spanStyles) {
                spans.add(new StyledText.Range(r.item, r.start + base, r.end + base, r.tag));
            }
            for (StyledText.Range r : t.paragraphStyles) {
                paragraphs.add(new StyledText.Range(r.item, r.start + base, r.end + base, r.tag));
            }
            for (StyledText.Range r : t.annotations) {
                annotations.add(new StyledText.Range(r.item, r.start + base, r.end + base, r.tag));
            }
        } else {
            // A plain character sequence adds text only.
            text.append(s);
        }
        return this;
    }

    public int getLength() {
        return text.length();
    }

    /** Styles what is appended until the matching pop; returns the index to pop to. */
    public int pushStyle(TextSpanStyle style) {
        // The index returned is this entry's position, which pop(int) accepts.
        open.add(new Object[] {spans, style, text.length(), null});
        return open.size() - 1;
    }

    /** Marks what is appended until the matching pop as a link; returns the index to pop to. */
    public int pushLink(Object link) {
        open.add(new Object[] {annotations, link, text.length(), "link"});
        return open.size() - 1;
    }

    /** Marks what is appended until the matching pop with a string annotation. */
    public int pushStringAnnotation(String tag, String annotation) {
        open.add(new Object[] {annotations, annotation, text.length(), tag});
        return open.size() - 1;
    }

    public void addStyle(TextSpanStyle style, int start, int end) {
        spans.add(new StyledText.Range(style, start, end, null));
    }

    public void addStringAnnotation(String tag, String annotation, int start, int end) {
        annotations.add(new StyledText.Range(annotation, start, end, tag));
    }

    /** Ends the most recent push. */
    @SuppressWarnings("unchecked")
    public void pop() {
        if (open.isEmpty()) {
            throw new IllegalStateException("Nothing to pop.");
        }
        // The range ends at the current length, so a push followed by no appends yields an empty
        // range.
        Object[] o = open.remove(open.size() - 1);
        ((List<StyledText.Range>) o[0]).add(new StyledText.Range(o[1], (Integer) o[2], text.length(), (String) o[3]));
    }

    /** Ends pushes down to and including {@code index}. */
    public void pop(int index) {
        // An index past the open entries fails; with 3 open, pop(1) closes entries 2 and 1 and
        // leaves entry 0 open.
        if (index >= open.size()) {
            throw new IllegalStateException(index + " should be less than " + open.size());
        }
        while (open.size() - 1 >= index) {
            pop();
        }
    }

    public Layout2 toAnnotatedString() {
        // Works on copies, so open pushes stay open and the builder can go on; each is closed at
        // the current length only in the result.
        List<Object[]> pending = new ArrayList<>(open);
        List<StyledText.Range> s = new ArrayList<>(spans);
        List<StyledText.Range> a = new ArrayList<>(annotations);
        for (Object[] o : pending) {
            StyledText.Range r = new StyledText.Range(o[1], (Integer) o[2], text.length(), (String) o[3]);
            // A pending entry targets either spans or annotations, since no push uses the
            // paragraph list.
            if (o[0] == spans) {
                s.add(r);
            } else {
                a.add(r);
            }
        }
        return new Layout2(text.toString(), s, new ArrayList<>(paragraphs), a);
    }
}
