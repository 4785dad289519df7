/*
 * Holds a minimum and a maximum line count without checking them against each other.
 */
package unnamed;

/** A text field's line limits (Compose's TextFieldLineLimits.MultiLine): minimum and maximum lines; 1..1 is single line. */
public final class LineLimits {
    public final int minLines;
    public final int maxLines;

    public LineLimits(int minLines, int maxLines) {
        this.minLines = minLines;
        this.maxLines = maxLines;
    }

    public boolean isSingleLine() {
        // minLines plays no part, so any limits with maxLines 1 count as single line.
        return maxLines == 1;
    }
}
