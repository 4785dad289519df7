/*
 * Immutable pair returned for each statement list; exits is stored as given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** What buildBlock made of one statement list: its entry node id (null when it made none) and its exits (NodeIds). */
public final class BlockResult {
    public final String entry;
    public final List exits;

    public BlockResult(String entry, List exits) {
        this.entry = entry;
        this.exits = exits;
    }
}
