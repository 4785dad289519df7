/*
 * invoke delegates to f, so an implementer defines only f and still serves callers that use
 * Function1.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A function of one argument (kotlin Function1) under its short name: f is invoke.
 */
public interface lm1 extends Function1 {

    Object f(Object argument);

    @Override
    default Object invoke(Object argument) {
        return f(argument);
    }
}
