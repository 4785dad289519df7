/*
 * Carries one run of source text with its start and end offsets, printed as start..end: text for
 * debugging.
 */
package unnamed;

/** A run of Mermaid text for the lexer with its document offsets [start, end). */
public class LineToken {
    public final String text;
    public final int start;
    public final int end;

    public LineToken(String text, int start, int end) {
        this.text = text;
        this.start = start;
        this.end = end;
    }

    @Override
    public String toString() {
        return "LineToken(" + this.start + ".." + this.end + ": " + this.text + ")";
    }
}
