/*
 * Re-exposes CompositionLocals.LocalLifecycleOwner as a constant, so both names refer to one
 * object.
 */
package unnamed;

/** The lifecycle-owner local under this name (same object as {@link CompositionLocals#LocalLifecycleOwner}). */
public interface LifecycleOwnerLocal {
    CompositionLocal INSTANCE = CompositionLocals.LocalLifecycleOwner;
}
