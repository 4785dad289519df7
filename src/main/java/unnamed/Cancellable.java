/*
 * A one-method contract for stopping work that is still in progress.
 */
package unnamed;

/** Something in progress that can be called off. */
public interface Cancellable {
    void cancel();
}
