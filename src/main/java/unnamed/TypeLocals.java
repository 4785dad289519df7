/*
 * Alias holder only.
 */
package unnamed;

/** The typography local under the name some files use (same object as {@link TypographyLocals#typography}). */
public final class TypeLocals {
    /**
     * Refers to the same object, so reading or providing either name affects both.
     */
    public static final CompositionLocal TYPOGRAPHY = TypographyLocals.typography;

    private TypeLocals() {
    }
}
