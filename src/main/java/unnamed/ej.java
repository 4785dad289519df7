/*
 * Wraps the annotated-string builder with short names for building linked text.
 */
package unnamed;

/**
 * Compose's AnnotatedString.Builder under its short name: f pushes a link annotation (returns the
 * index to pop to), e pops down to that index, i builds the annotated string.
 */
public class ej extends AnnotatedStringBuilder {
    public ej() {
    }

    /** pushLink: marks what is appended until the matching pop as a link. */
    public int f(Object link) {
        // Keep the returned index and pass it to e, so nested pushes are closed in the right
        // order.
        return pushLink(link);
    }

    /** pop(index): ends the pushes down to and including {@code index}. */
    public void e(int index) {
        // Pops everything pushed at or after index, so one call closes nested inner pushes too.
        pop(index);
    }

    /** toAnnotatedString. */
    public Layout2 i() {
        return toAnnotatedString();
    }
}
