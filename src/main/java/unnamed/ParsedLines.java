/*
 * Pairs the two lists one front-end pass returns; both are stored as passed, with no copy and no
 * null check.
 */
package unnamed;

import java.util.List;

/** What the Mermaid front end cut from a chunk: the text segments for the lexer and the config/style diagnostics. */
public class ParsedLines {
    public final List segments;
    public final List diagnostics;

    public ParsedLines(List segments, List diagnostics) {
        this.segments = segments;
        this.diagnostics = diagnostics;
    }
}
