/*
 * Splits a text into source lines by delegating to SourceLines.from.
 */
package unnamed;

/** Text split into its source lines, as the markdown parser keeps them ("" is one empty line). */
public final class TextLines {
    private TextLines() {
    }

    public static SourceLines of(String text) {
        return SourceLines.from(text);
    }
}
