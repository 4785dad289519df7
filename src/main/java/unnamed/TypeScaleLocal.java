/*
 * Alias holder only.
 */
package unnamed;

/** The typography local under the name some screens use (same object as {@link TypographyLocals#typography}). */
public final class TypeScaleLocal {
    /**
     * Same object as TypographyLocals.typography, so a value provided under either is seen under
     * both.
     */
    public static final CompositionLocal key = TypographyLocals.typography;

    private TypeScaleLocal() {
    }
}
