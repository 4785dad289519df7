/*
 * Holds the reads of the latest snapshotFlow run under lock in two forms: a hash-set copy
 * (readSet) for membership checks and the caller's original set (observedKeys). changes carries
 * the signals that trigger a rerun.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

/**
 * What a snapshotFlow run read, checked against each applied snapshot change set (SwitchCallback
 * kind 10): when a change touches something read, a signal goes to {@link #changes} and the flow
 * runs its block again. Reads are kept in readSet; before any are recorded there, observedKeys.
 */
public final class ObservedReadSet {
    public final Object lock = new Object();
    public ObjectHashSet readSet;
    public Collection observedKeys = Collections.emptySet();
    public final SignalChannel changes = new SignalChannel();

    /** Replaces the recorded reads with those of the latest run. */
    public void recordReads(Set reads) {
        // Both fields are replaced together under lock, so code holding lock never sees one
        // updated without the other.
        synchronized (lock) {
            // Sized to reads up front; readSet stays null until this method first runs.
            ObjectHashSet set = new ObjectHashSet(reads.size());
            for (Object read : reads) {
                set.add(read);
            }
            readSet = set;
            observedKeys = reads;
        }
    }
}
