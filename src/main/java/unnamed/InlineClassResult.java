/*
 * Immutable holder of one line's scan for class shorthands. The raw lists are stored as passed, so
 * whoever built them can still change them.
 */
package unnamed;

import java.util.ArrayList;

/** A Mermaid line with its ":::class" shorthands blanked out, the (node id, class names) assignments found, and warnings. */
public class InlineClassResult {
    public final String text;
    public final ArrayList assignments;
    public final ArrayList diagnostics;

    public InlineClassResult(String text, ArrayList assignments, ArrayList diagnostics) {
        this.text = text;
        this.assignments = assignments;
        this.diagnostics = diagnostics;
    }
}
