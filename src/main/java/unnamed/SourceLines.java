/*
 * Splits markdown text into lines through the inherited LineSource, and exposes its line offsets
 * and line lookup under the streaming parser's names.
 */
package unnamed;

/** Markdown source split into lines, as the streaming parser names it: offsets = lineOffsets, lineAt = getLine. */
public class SourceLines extends LineSource {
    public final int[] offsets;

    public SourceLines(String text) {
        super(text);
        this.offsets = lineOffsets;
    }

    public static SourceLines from(String text) {
        return new SourceLines(text);
    }

    public final String lineAt(int i) {
        return getLine(i);
    }
}
