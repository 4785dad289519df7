/*
 * Passes only the arity on to Transition and adds nothing else.
 */
package unnamed;

/** Base of a compiled lambda object under its short name (kotlin's Lambda with the arity), as {@link Transition}. */
public abstract class y92 extends Transition {
    public y92(int arity) {
        super(arity);
    }
}
