/*
 * Turns the range types of the incremental parser into a ParseResult.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** A math parse result as the incremental parser names it (empty when made with no arguments). */
public class TreeResult extends ParseResult {
    public TreeResult(List nodes, SourceRange8 range) {
        // A null SourceRange8 stays null instead of being converted.
        super(nodes, range == null ? null : range.toRange());
    }

    public TreeResult(List nodes, SourceRange2 range) {
        super(nodes, range);
    }

    /**
     * The empty result has no nodes and a zero-length span at offset 0.
     */
    public TreeResult() {
        super(Collections.emptyList(), new SourceRange2(0, 0));
    }
}
