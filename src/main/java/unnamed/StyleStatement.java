/*
 * Adds no state or behaviour; its constructor hands ids, style and warnings straight to
 * StyleBlock.
 */
package unnamed;

import java.util.List;

/** The statement parser's name for a {@link StyleBlock}. */
public class StyleStatement extends StyleBlock {
    public StyleStatement(List ids, ClassDefValue style, List diagnostics) {
        super(ids, style, diagnostics);
    }
}
