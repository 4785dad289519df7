/*
 * A static alias that exposes CompositionLocals.LocalSavedStateRegistryOwner under another name;
 * the class cannot be instantiated.
 */
package unnamed;

/** LocalSavedStateRegistryOwner under this name: the same local object as {@link CompositionLocals}'. */
public final class SavedStateLocal {
    public static final CompositionLocal LOCAL = CompositionLocals.LocalSavedStateRegistryOwner;

    private SavedStateLocal() {
    }
}
