/*
 * Supplies the transform that combine calls and picks its behaviour by kind. The continuation
 * argument is ignored, so the result comes back directly as a Boolean without suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * combine transforms of the SMS-login screen, by kind. 1: the login button is enabled once both
 * the phone number and the code have been typed (login() then checks them).
 */
public final class CombineLambda implements Function3<Object, Object, Object, Object> {
    public final int arity;
    public final int kind;

    public CombineLambda(int arity, int kind, Continuation completion) {
        this.arity = arity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second, Object continuation) {
        switch (kind) {
            case 1:
                // Both values must be Strings or the cast throws; a typed number with no code yet
                // gives false, so the result stays false until both are filled.
                return !((String) first).isEmpty() && !((String) second).isEmpty();
            default:
                throw new IllegalStateException("CombineLambda kind " + kind);
        }
    }
}
