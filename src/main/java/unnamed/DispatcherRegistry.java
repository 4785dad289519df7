/*
 * Creates the shared dispatcher instances once, at class initialisation; the alias holders read
 * these fields.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;

/**
 * The standard dispatchers (kotlinx Dispatchers): DEFAULT for CPU work and IO for blocking work
 * hand on to kotlinx's shared thread pool; MAIN runs on the Android main thread.
 */
public final class DispatcherRegistry {
    /**
     * Each kotlinx dispatcher is wrapped in a DefaultScheduler together with a name string.
     */
    public static final DefaultScheduler DEFAULT = new DefaultScheduler(Dispatchers.getDefault(), "Dispatchers.Default");
    public static final DefaultScheduler IO = new DefaultScheduler(Dispatchers.getIO(), "Dispatchers.IO");
    public static final MainDispatcher MAIN = MainDispatcherHolder.dispatcher;

    private DispatcherRegistry() {
    }
}
