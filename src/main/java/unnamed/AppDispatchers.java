/*
 * Exposes one shared scheduler, DispatcherRegistry.IO, under the name IO for blocking work.
 */
package unnamed;

/**
 * The dispatcher for blocking work (kotlinx Dispatchers.IO, DispatcherRegistry.IO).
 */
public final class AppDispatchers {
    public static final DefaultScheduler IO = DispatcherRegistry.IO;

    private AppDispatchers() {
    }
}
