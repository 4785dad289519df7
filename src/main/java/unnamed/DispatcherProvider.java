/*
 * Exposes only DispatcherRegistry.DEFAULT under a third holder; it is the same instance.
 */
package unnamed;

/**
 * The default dispatcher (kotlinx Dispatchers.Default, DispatcherRegistry.DEFAULT).
 */
public final class DispatcherProvider {
    public static final DefaultScheduler DEFAULT = DispatcherRegistry.DEFAULT;

    private DispatcherProvider() {
    }
}
