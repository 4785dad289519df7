package unnamed;

/**
 * One-argument function whose kind picks its behaviour: kind 0 converts flags through a
 * DensityScope and writes the result into a ValueRef, kind 1 tests a packed offset against an
 * InteractionSource, and any other kind asks an AnimatedState whether that offset is animating.
 */
public final class PredicateFunction extends Transition implements Disposable {

    public final int kind;

    public final Object target;
    public final int flags;

    public PredicateFunction(int flags, int predicateIndex, Object obj) {
        super(1);
        this.kind = predicateIndex;
        this.flags = flags;
        this.target = obj;
    }

    /**
     * Fixes kind to 0, so target is the ValueRef and invoke expects a DensityScope.
     */
    public PredicateFunction(ValueRef holder, int flags) {
        super(1);
        this.kind = 0;
        this.target = holder;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object) {
        switch(kind) {
            case 0:
                DensityScope density = (DensityScope) object;

                int i = flags;

                return ((ValueRef) target).value = density.convert(i);
            case 1:
                long packed = ((Offset) object).packedValue;
                // Both offset tests require bit 4 of flags; without it they return false without
                // touching target.
                if ((flags & 4) != 0
                        && ((InteractionSource) target).interactions.contains(packed)) {
                    return true;
                }
                else {
                    return false;
                }
        }

        long animatedPacked = ((Offset) object).packedValue;
        if ((flags & 4) != 0
                && ((AnimatedState) target).isAnimating(animatedPacked)) {
            return true;
        }
        else {
            return false;
        }
    }
}
