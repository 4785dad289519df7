/*
 * Re-exposes DispatcherRegistry's DEFAULT and IO fields. They are the same instances, so reading
 * them first initialises DispatcherRegistry.
 */
package unnamed;

/**
 * The standard dispatchers (kotlinx Dispatchers): DEFAULT for CPU work, io for blocking work; both are kotlinx's shared thread pool (DispatcherRegistry).
 */
public final class DispatcherHolder {
    public static final DefaultScheduler DEFAULT = DispatcherRegistry.DEFAULT;
    public static final DefaultScheduler io = DispatcherRegistry.IO;

    private DispatcherHolder() {
    }
}
