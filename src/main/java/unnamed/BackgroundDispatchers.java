/*
 * Gives blocking work one shared scheduler constant, taken from DispatcherRegistry.IO.
 */
package unnamed;

/**
 * The dispatcher for blocking work (kotlinx Dispatchers.IO, DispatcherRegistry.IO).
 */
public final class BackgroundDispatchers {
    public static final DefaultScheduler WORKER = DispatcherRegistry.IO;

    private BackgroundDispatchers() {
    }
}
