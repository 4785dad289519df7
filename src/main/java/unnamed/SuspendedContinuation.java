/*
 * Callback that hands one value to a waiting caller so it continues.
 */
package unnamed;

/** A suspended caller waiting to be woken: resume(value) lets it go on with value. */
public interface SuspendedContinuation {
    void resume(Object value);
}
