/*
 * Wraps a composition's state source in a Reading, which read() unwraps later. Compose State and
 * ValueHolder sources give their current value, and anything else comes back as itself.
 */
package unnamed;

/** Reading a state source in a composition (the read is observed, so a write recomposes). */
public final class StateReaders {
    private StateReaders() {
    }

    /** A reading of source: a state-like object (getValue), a kotlinx StateFlow (collected as state), or a plain value. */
    public static Reading collect(Object source, Object composer) {
        // Only a StateFlow that is not already a Compose State goes through g32.q with the
        // composer. A Compose State is kept as it is, because read() can call its getValue
        // directly.
        if (source instanceof kotlinx.coroutines.flow.StateFlow && !(source instanceof androidx.compose.runtime.State)) {
            return new Reading(g32.q(source, composer));
        }
        return new Reading(source);
    }

    /** One source as read in a composition. */
    public static final class Reading {
        public final Object source;

        Reading(Object source) {
            this.source = source;
        }

        /** The source's current value (null for a null source). */
        public Object read() {
            // Compose State is tested before ValueHolder, so an object that is both is read as a
            // Compose State.
            if (source instanceof androidx.compose.runtime.State) {
                return ((androidx.compose.runtime.State<?>) source).getValue();
            }
            if (source instanceof ValueHolder) {
                return ((ValueHolder) source).getValue();
            }
            return source;
        }
    }
}
