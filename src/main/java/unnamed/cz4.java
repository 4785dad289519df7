/*
 * Gives MutableState two short entry points: m forwards to setValue, and n forwards to updateState
 * and returns its boolean.
 */
package unnamed;

/**
 * A mutable state flow under its short name: m(value) sets the value, n(expect, value) is
 * updateState (expect null: set). Implemented by {@link StateCell}.
 */
public interface cz4 extends MutableState {

    default void m(Object value) {
        setValue(value);
    }

    default boolean n(Object expect, Object value) {
        return updateState(expect, value);
    }
}
