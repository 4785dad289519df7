/*
 * Keeps released objects in a deque guarded by the deque's own monitor and hands back the most
 * recently released one first.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.function.Supplier;

/**
 * A small pool of reusable objects (at most capacity kept). acquire takes a pooled object or makes
 * one; release gives one back.
 */
public class ObjectPool {
    public final int capacity;
    public final boolean synchronizedAccess;
    private final ArrayDeque<Object> free = new ArrayDeque<>();

    public ObjectPool(int capacity) {
        this(capacity, true);
    }

    public ObjectPool(int capacity, boolean synchronizedAccess) {
        this.capacity = capacity;
        this.synchronizedAccess = synchronizedAccess;
    }

    public Object acquire(Supplier<?> factory) {
        synchronized (free) {
            Object o = free.pollLast();
            if (o != null) {
                return o;
            }
        }
        // The factory runs outside the lock, so building a new object does not block other
        // threads' acquire or release.
        return factory.get();
    }

    public boolean release(Object o) {
        if (o == null) {
            return false;
        }
        synchronized (free) {
            // A full pool turns the object away and returns false; with capacity 0 nothing is ever
            // kept.
            if (free.size() >= capacity) {
                return false;
            }
            free.addLast(o);
            return true;
        }
    }

    public int size() {
        synchronized (free) {
            return free.size();
        }
    }
}
