/*
 * Tracks state reads per thread and notifies on writes. A thread-local holds the current reader,
 * and read() records it in a weak, identity-keyed map from state to reader set. written() removes
 * a state's whole set and calls each reader, so a reader hears about one write and must read again
 * to hear about the next. Global write observers are then called for every write. All map access
 * is under LOCK, while callbacks run outside it on the writing thread. Entries for collected
 * states are dropped lazily through a reference queue.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Who read which state. A state calls read(this) in its getter and written(this) after a change;
 * the reader current on the reading thread (a restart scope while composing, or a layout/draw
 * observer set with withReader) is told once when a state it read is written, and then forgotten
 * for that state until it reads it again. Write observers (Recomposer-style apply observers,
 * snapshotFlow) hear about every write.
 */
public final class StateTracking {
    /**
     * Is per thread, so a reader set on one thread never captures reads made on another.
     */
    private static final ThreadLocal<StateReader> CURRENT = new ThreadLocal<>();
    private static final Object LOCK = new Object();
    /**
     * Maps each read state, compared by identity and held weakly, to its pending readers. A
     * LinkedHashSet ignores repeat reads by the same reader and notifies readers in first-read
     * order.
     */
    private static final HashMap<Key, LinkedHashSet<StateReader>> READERS = new HashMap<>();
    /**
     * Receives only the Keys stored in READERS, because lookup Keys are made without a queue.
     */
    private static final ReferenceQueue<Object> QUEUE = new ReferenceQueue<>();
    /**
     * Is copy-on-write, so observers can be added or removed while a write is iterating them.
     */
    private static final CopyOnWriteArrayList<Object> WRITE_OBSERVERS = new CopyOnWriteArrayList<>();

    private StateTracking() {
    }

    /** The reader current on this thread, or null. */
    public static StateReader currentReader() {
        return CURRENT.get();
    }

    /** Makes reader current on this thread (null for none); returns the one it replaces. */
    public static StateReader setReader(StateReader reader) {
        StateReader previous = CURRENT.get();
        // Removes the thread-local entry rather than storing null; get() still returns null
        // afterwards.
        if (reader == null) {
            CURRENT.remove();
        } else {
            CURRENT.set(reader);
        }
        return previous;
    }

    /** Runs block (a 0-arg function) with reader current, and returns its result. */
    public static Object withReader(StateReader reader, Object block) {
        // Saves the previous reader and restores it in the finally block, so nested calls unwind
        // correctly even when block throws.
        StateReader previous = setReader(reader);
        try {
            return FnCalls.call(block);
        } finally {
            setReader(previous);
        }
    }

    /** Runs block without recording any read. */
    public static Object withoutReads(Object block) {
        return withReader(null, block);
    }

    /** A state was read: the current reader (if any) is remembered for it. */
    public static void read(Object state) {
        StateReader reader = CURRENT.get();
        // Reads made with no current reader, including reads inside withoutReads, are not
        // recorded.
        if (reader == null) return;
        readBy(reader, state);
    }

    /** Records that reader read state. */
    public static void readBy(StateReader reader, Object state) {
        // Sets the flag before taking the lock: 1 when the reader is a RestartScope, otherwise 2.
        if (state instanceof FlagSource) {
            // Flag 1: read by a composition; flag 2: read by another observer.
            ((FlagSource) state).setFlag(reader instanceof RestartScope ? 1 : 2);
        }
        synchronized (LOCK) {
            // Expunges first, so a collected state's stale entry is gone before this lookup.
            expunge();
            // Looks up with a queue-less Key: its identity hash and identity equals find the entry
            // without registering another reference.
            LinkedHashSet<StateReader> set = READERS.get(new Key(state, null));
            if (set == null) {
                set = new LinkedHashSet<>();
                // Stores a Key bound to QUEUE, so this entry is queued and expunged once the state
                // is collected.
                READERS.put(new Key(state, QUEUE), set);
            }
            set.add(reader);
        }
    }

    /** A state was written: its readers are told (and forgotten), then the write observers. */
    public static void written(Object state) {
        LinkedHashSet<StateReader> set;
        synchronized (LOCK) {
            expunge();
            // Removes the whole set under the lock, so readers are forgotten before they are told;
            // a reader that reads again during its callback starts a fresh set.
            set = READERS.remove(new Key(state, null));
        }
        // Notifies outside the lock, so reader callbacks can call back into this class without
        // blocking other threads' reads.
        if (set != null) {
            for (StateReader r : set) r.onStateChanged(state);
        }
        if (!WRITE_OBSERVERS.isEmpty()) {
            // Each observer gets a one-element set holding the written state, with null as the
            // second argument.
            Set<Object> changed = Collections.singleton(state);
            for (Object observer : WRITE_OBSERVERS) {
                FnCalls.call(observer, changed, null);
            }
        }
    }

    /** Forgets reader for every state (it left the composition or stopped observing). */
    public static void forget(StateReader reader) {
        synchronized (LOCK) {
            // Drops a state's entry only when removing this reader leaves its set empty; sets that
            // still hold other readers stay.
            READERS.values().removeIf(set -> set.remove(reader) && set.isEmpty());
        }
    }

    /**
     * Adds an observer of every write: observer is a 2-arg function called with (the set of
     * changed states, null) on the writing thread. Returns a handle for removeWriteObserver.
     */
    public static Object addWriteObserver(Object observer) {
        WRITE_OBSERVERS.add(observer);
        return observer;
    }

    public static void removeWriteObserver(Object observer) {
        WRITE_OBSERVERS.remove(observer);
    }

    /** The readers that read state and have not been told of a write since (for tests). */
    public static List<StateReader> readersOf(Object state) {
        synchronized (LOCK) {
            LinkedHashSet<StateReader> set = READERS.get(new Key(state, null));
            // Returns a copy, so the caller can't change the tracked set.
            return set == null ? Collections.emptyList() : new ArrayList<>(set);
        }
    }

    private static void expunge() {
        Object ref;
        // HashMap checks key identity before equals, so the queued Key itself matches its entry
        // even though its referent is already cleared and equals would fail.
        while ((ref = QUEUE.poll()) != null) {
            READERS.remove(ref);
        }
    }

    /** A weak, identity-compared key. */
    private static final class Key extends WeakReference<Object> {
        private final int hash;

        Key(Object referent, ReferenceQueue<Object> queue) {
            super(referent, queue);
            // Caches the identity hash at creation, so the Key keeps the same hash after its
            // referent is collected.
            this.hash = System.identityHashCode(referent);
        }

        @Override
        public int hashCode() {
            return hash;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Key)) return false;
            Object a = get();
            // Two Keys are equal only while both referents are alive and are the same object; a
            // cleared Key equals only itself.
            return a != null && a == ((Key) o).get();
        }
    }
}
