/*
 * Only forwards the arity to Transition's constructor and adds nothing else.
 */
package unnamed;

/** Base of a compiled lambda object (kotlin's Lambda with the function's arity), as {@link Transition}. */
public abstract class BaseLambda extends Transition {
    public BaseLambda(int arity) {
        super(arity);
    }
}
