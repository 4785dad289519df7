/*
 * fail has no normal return: it always throws IllegalStateException with a fixed message.
 */
package unnamed;

/** Fails for a state that cannot occur (a node kind no branch handles). */
public final class Unreachable {
    private Unreachable() {
    }

    public static void fail() {
        throw new IllegalStateException("Unreachable: unexpected node kind");
    }
}
