/*
 * Adds nothing beyond passing the arity on to kotlin's Lambda constructor.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the compiled non-suspending lambdas: kotlin's Lambda with the function's arity.
 */
public abstract class Transition extends Lambda {

    public Transition(int arity) {
        super(arity);
    }
}
