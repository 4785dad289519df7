/*
 * Re-invokes IdleState.optionPanel for kind 9. It casts the stored pair back to its callback types
 * and passes along the composer it receives.
 */
package unnamed;

/** Restart lambdas by kind; 9: IdleState.optionPanel(onDismiss, onSelect). */
public final class g0 implements pm1 {
    public final Object first;
    public final Object second;
    public final int changed;
    public final int kind;

    public g0(Object first, Object second, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object m(Object composer, Object force) {
        // Any other kind throws, so a kind constructed elsewhere needs a branch here before it is
        // run.
        if (kind != 9) {
            throw new IllegalStateException("Unknown restart kind " + kind);
        }
        // changed goes through s52.J after bit 1 is ORed in, and the force argument is never read.
        IdleState.optionPanel((am1) first, (lm1) second, (nn1) composer, s52.J(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
