/*
 * Three nearly identical three-argument suspend lambdas, chosen by variant. invoke reads the
 * second argument as an Offset for variants 0 and 2+ or a Number for variant 1. It then builds a
 * new instance of the same variant bound to the given continuation and runs its body at once. The
 * body only rethrows a failure carried by the incoming result, so invoke returns Unit unless that
 * throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SuspendLambda extends BaseContinuation implements SuspendFunction2 {
    public final int variant;
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        final int v = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (v) {
            case 0:
                // The cast still checks the argument type, so a non-Offset fails with
                // ClassCastException though the value is unused.
                long j = ((Offset) obj2).packedValue;
                Continuation cont = (Continuation) obj3;
                new SuspendLambda(3, 0, cont).invokeSuspend(unit);
                return unit;
            case 1:
                ((Number) obj2).floatValue();
                Continuation cont2 = (Continuation) obj3;
                new SuspendLambda(3, 1, cont2).invokeSuspend(unit);
                return unit;
            default:
                long j2 = ((Offset) obj2).packedValue;
                Continuation cont3 = (Continuation) obj3;
                new SuspendLambda(3, 2, cont3).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final int v = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (v) {
            case 0:
                Preconditions.throwOnFailure(obj);
                return unit;
            case 1:
                Preconditions.throwOnFailure(obj);
                return unit;
            default:
                Preconditions.throwOnFailure(obj);
                return unit;
        }
    }

    public SuspendLambda(int i, int i2, Continuation continuation) {
        // The first argument goes to the base class; instances created in invoke always pass 3.
        super(i, continuation);
        this.variant = i2;
    }
}
