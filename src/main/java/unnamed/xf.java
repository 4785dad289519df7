/*
 * Saves one call's modifier, content and changed flags so that m can call the same UtilityHelpers
 * function again. kind picks scopeHost (4) or provideScopes (5), and any other kind throws.
 */
package unnamed;

/**
 * Restart lambdas by kind, re-running with the arguments first given: 4 UtilityHelpers.scopeHost,
 * 5 UtilityHelpers.provideScopes.
 */
public final class xf implements pm1 {
    public final j53 modifier;
    public final dg0 content;
    public final int changed;
    public final int kind;

    public xf(j53 modifier, dg0 content, int changed, int kind) {
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object m(Object composer, Object force) {
        switch (kind) {
            case 4:
                // In both cases changed | 1 sets bit 0 before s52.J, and the force argument is not
                // read.
                UtilityHelpers.scopeHost(modifier, content, (nn1) composer, s52.J(changed | 1));
                break;
            case 5:
                UtilityHelpers.provideScopes(modifier, content, (nn1) composer, s52.J(changed | 1));
                break;
            default:
                throw new IllegalStateException("Unknown restart kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
