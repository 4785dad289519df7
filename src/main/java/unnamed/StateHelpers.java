/*
 * Static alias that forwards a value and the composer to g32.F and returns its result.
 */
package unnamed;

/** rememberUpdatedState under the name the navigation display uses. */
public final class StateHelpers {
    private StateHelpers() {
    }

    public static SnapshotMutableState rememberUpdated(Object value, Object composer) {
        return g32.F(value, composer);
    }
}
