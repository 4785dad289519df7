/*
 * Pairs a parse's root node with its diagnostics list; both are stored as given, with no copy and
 * no null check.
 */
package unnamed;

import java.util.List;

/** A structure parse's result: the root node and the diagnostics. */
public class ParseOutcome {
    public final Keyed node;
    public final List diagnostics;

    public ParseOutcome(Keyed node, List diagnostics) {
        this.node = node;
        this.diagnostics = diagnostics;
    }
}
