/*
 * Collects writes to watched states for later pickup. The apply observer adds each written state
 * while holding lock. takeChanges copies and clears the set under that same lock, so each write is
 * handed out once.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Waits for writes to a set of observed states. Its apply observer is
 * {@code new DiagramRenderer(27, observer)} (installed with StateTracking.addWriteObserver): under
 * {@link #lock} it records which observed states were written (ChangeNotifier) and resumes every
 * waiter.
 */
public class SnapshotObserver {
    /**
     * Guards changes and waiters; takeChanges and the apply observer both synchronize on it.
     */
    public final Object lock = new Object();
    /** The states whose writes are watched. */
    public final ScopeSet observed = new ScopeSet();
    /** The coroutines waiting for the next apply ({@link Waiter}s). */
    public final ObjectSet waiters = new ObjectSet();
    /** The observed states written since the last {@link #takeChanges()}. */
    public final Set<Object> changes = new LinkedHashSet<>();

    /** Records that state was written (called under lock by ChangeNotifier). */
    public void onChanged(Object state) {
        // Does not take lock itself, so it must only be called with lock held.
        changes.add(state);
    }

    /** The observed states written since the last call, and forgets them. */
    public Set<Object> takeChanges() {
        synchronized (lock) {
            // The copy keeps first-write order, and a state written twice since the last call
            // appears once.
            Set<Object> taken = new LinkedHashSet<>(changes);
            changes.clear();
            return taken;
        }
    }
}
