/*
 * Exposes CompositionLocals.LocalViewModelStoreOwner as INSTANCE, so code using either name reads
 * the same provided owner.
 */
package unnamed;

/** LocalViewModelStoreOwner under this name: the same local object as {@link CompositionLocals}'. */
public final class StoreOwnerLocal {
    public static final CompositionLocal INSTANCE = CompositionLocals.LocalViewModelStoreOwner;

    private StoreOwnerLocal() {
    }
}
