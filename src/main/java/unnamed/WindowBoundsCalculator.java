/*
 * Eagerly created singleton with a private constructor that adds nothing to MetricsHelper;
 * getInstance always returns the same object.
 */
package unnamed;

/** The window-bounds reader under the name DiagramParser uses; see {@link MetricsHelper}. */
public final class WindowBoundsCalculator extends MetricsHelper {
    private static final WindowBoundsCalculator INSTANCE = new WindowBoundsCalculator();

    private WindowBoundsCalculator() {
    }

    public static WindowBoundsCalculator getInstance() {
        return INSTANCE;
    }
}
