/*
 * Another alias for DispatcherRegistry's DEFAULT and IO objects; b and IO are the very same
 * instances.
 */
package unnamed;

/**
 * The standard dispatchers (kotlinx Dispatchers): b (Default) for CPU work, IO for blocking work (DispatcherRegistry).
 */
public final class DispatcherPool {
    public static final DefaultScheduler b = DispatcherRegistry.DEFAULT;
    public static final DefaultScheduler IO = DispatcherRegistry.IO;

    private DispatcherPool() {
    }
}
