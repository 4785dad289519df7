/*
 * Handles only kind 22, for which a casts target to h83 and returns its current value. Any other
 * kind throws on every call.
 */
package unnamed;

/** A 0-argument function by kind: 22 reads a state holder's current value (provideScopes' update callback). */
public final class yf implements am1 {
    public final Object target;
    public final int kind;

    public yf(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (kind == 22) {
            return ((h83) target).getValue();
        }
        throw new IllegalStateException("Unknown kind " + kind);
    }
}
