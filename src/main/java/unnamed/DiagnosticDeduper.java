/*
 * Tracks which draw commands have already been emitted, so each step can report only the new ones.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Remembers the draw commands a session has handed out, so each step reports which of its
 * commands are new (equal commands count once). reset clears {@link #seen}.
 */
public class DiagnosticDeduper {
    public final HashSet seen = new HashSet();

    public final DedupResult process(List commands) {
        ArrayList fresh = new ArrayList();
        for (Object c : commands) {
            // HashSet.add returns false for a command equal to one already seen, whether in an
            // earlier call or earlier in this list.
            if (this.seen.add(c)) {
                fresh.add(c);
            }
        }
        // Returns the new commands with a copy of the full input, so later changes to commands do
        // not affect the result.
        return new DedupResult(fresh, new ArrayList(commands));
    }
}
