/*
 * Holds the single shared registry; volatile makes an instance set by one thread visible to other
 * threads.
 */
package unnamed;

/** The process-wide registry DiagramParser.getSharedRegistry creates once and hands out. */
public final class SharedRegistry {
    /** The one instance, set on first request. */
    public static volatile SharedRegistry instance;

    public SharedRegistry() {
    }
}
