/*
 * Wraps a two-argument function that returns its second argument.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A pipeline step that gives back one of its arguments unchanged. Kind 17: the pass-through
 * post-layout step (IR, laid-out diagram) -> the same laid-out diagram (the first of the two
 * post-layout steps of {@link ActivityPipeline}, where the activity diagram adds nothing).
 */
public final class ConstantSupplier implements Function2 {
    public final int kind;

    public ConstantSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object ir, Object laidOut) {
        // The first argument is ignored; the second comes back as the same object, not a copy.
        return laidOut;
    }
}
