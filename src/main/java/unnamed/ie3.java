/*
 * Pairs one ReentrantLock per instance with the flag d, which starts false; nothing here locks the
 * lock or sets the flag.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/** The observed tables of an invalidation tracker (Room's ObservedTableStates): its lock, and d = needs syncing. */
public final class ie3 {
    public final ReentrantLock a = new ReentrantLock();
    public boolean d;

    public ie3() {
    }
}
