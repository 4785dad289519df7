/*
 * a casts the composer to Composer, reads LocalViewModelStoreOwner from it and casts the result to
 * wq5; an argument that is not a Composer fails the cast.
 */
package unnamed;

/** The view-model store owner of the composition (LocalViewModelStoreOwner.current). */
public final class dq2 {
    private dq2() {
    }

    /** The owner provided to the composition (the activity by default), or null. */
    public static wq5 a(Object composer) {
        return (wq5) ((Composer) composer).consume(CompositionLocals.LocalViewModelStoreOwner);
    }
}
