/*
 * Aliases the density local, so both names read one provided value.
 */
package unnamed;

/** Platform locals under the names some files use (the same objects as in {@link CompositionLocals}). */
public final class LocalKeys {
    public static final CompositionLocal DENSITY = CompositionLocals.LocalDensity;

    private LocalKeys() {
    }
}
