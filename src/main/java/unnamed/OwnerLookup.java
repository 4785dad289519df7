/*
 * A static wrapper that passes the composer to dq2.a and returns its wq5 result.
 */
package unnamed;

/** The composition's view-model store owner under the name Kotlin files use (see dq2). */
public final class OwnerLookup {
    private OwnerLookup() {
    }

    public static wq5 current(Object composer) {
        return dq2.a(composer);
    }
}
