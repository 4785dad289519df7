/*
 * Builds one shared default parser set when the class loads; tryStartBlock passes the line index,
 * cursor and current block straight to it.
 */
package unnamed;

/** Block starts when a parser definition brings no parsers of its own: the built-in parsers. */
public final class FallbackBlockParsers {
    public static final CustomBlockParsers DEFAULTS = CustomBlockParsers.defaults();

    public FallbackBlockParsers() {
    }

    public static OpenBlock tryStartBlock(int lineIndex, LineCursor cursor, OpenBlock current) {
        return DEFAULTS.tryStart(lineIndex, cursor, current);
    }
}
