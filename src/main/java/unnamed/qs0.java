/*
 * Publishes DispatcherRegistry.IO once as the static c; the class cannot be instantiated.
 */
package unnamed;

/** The IO dispatcher under the name the chat actions run their work on (qs0.c). */
public final class qs0 {
    public static final DefaultScheduler c = DispatcherRegistry.IO;

    private qs0() {
    }
}
