/*
 * Defines a readable value plus a family of write methods that all route to updateState. Because
 * the default updateState throws, a holder is read-only unless it overrides that one method.
 */
package unnamed;

/**
 * Something holding a current value that can be read (a state flow, a UI state). Holders that
 * can be changed override updateState.
 */
public interface ValueHolder {

    Object getValue();

    /**
     * Sets the value to value when expect is null or equal to the current value; true when set
     * (kotlinx StateFlowImpl.updateState; `update(null, v)` is a plain set).
     */
    default boolean updateState(Object expect, Object value) {
        // Thrown whatever expect is, so update, set and setValue all fail the same way on a
        // read-only holder.
        throw new IllegalStateException("The value of " + this + " cannot be changed");
    }

    /** updateState under another name. */
    default boolean update(Object expect, Object value) {
        return updateState(expect, value);
    }

    /** updateState under another name (VerificationCodeAction). */
    default boolean set(Object expect, Object value) {
        return updateState(expect, value);
    }

    /** Sets the value (updateState(null, value)): refused by read-only holders (coro2). */
    default void setValue(Object value) {
        updateState(null, value);
    }
}
