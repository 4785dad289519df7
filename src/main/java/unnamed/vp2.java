/*
 * Supplies a value on demand by kind; only kind 8 is handled, returning a fresh random UUID, and
 * any other kind throws.
 */
package unnamed;

/** A 0-argument function by kind: 8 a new random UUID (a popup's id). */
public final class vp2 implements am1 {
    public final int kind;

    public vp2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (kind == 8) {
            return java.util.UUID.randomUUID();
        }
        throw new IllegalStateException("Unknown kind " + kind);
    }
}
