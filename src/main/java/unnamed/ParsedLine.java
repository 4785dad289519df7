/*
 * Immutable result of splitting one mindmap line; it only carries the three values and does no
 * parsing or checking of its own.
 */
package unnamed;

/** A PlantUML mindmap line split by MindmapSyntax.parseLine: level (marker count), marker ("**", "--_" ...) and text. */
public final class ParsedLine {
    public final int level;
    public final String marker;
    public final String text;

    public ParsedLine(int level, String marker, String text) {
        this.level = level;
        this.marker = marker;
        this.text = text;
    }
}
