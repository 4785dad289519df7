/*
 * A holder that cannot be instantiated; its single field aliases the shared lifecycle-owner local.
 */
package unnamed;

/** The lifecycle-owner local under this name (same object as {@link CompositionLocals#LocalLifecycleOwner}). */
public final class LocalLifecycleOwner {
    public static final CompositionLocal INSTANCE = CompositionLocals.LocalLifecycleOwner;

    private LocalLifecycleOwner() {
    }
}
