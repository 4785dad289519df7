/*
 * Holds one shared lock and one shared mutable listener list; the class does no locking itself, so
 * every caller must synchronize on lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Listeners notified with a value (FieldSelector 14 calls each one while holding lock); whoever changes
 * the list holds the same lock.
 */
public final class ListenerRegistry {
    public static final Object lock = new Object();
    public static final List listeners = new ArrayList();

    private ListenerRegistry() {
    }
}
