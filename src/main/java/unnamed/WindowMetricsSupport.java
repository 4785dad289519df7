/*
 * Stateless singleton with a private constructor; INSTANCE is the only one and it has no members
 * to call.
 */
package unnamed;

/** The window-metrics support object DiagramParser touches before reading bounds. */
public final class WindowMetricsSupport {
    public static final WindowMetricsSupport INSTANCE = new WindowMetricsSupport();

    private WindowMetricsSupport() {
    }
}
