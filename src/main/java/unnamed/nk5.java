/*
 * Static alias holder: the private constructor blocks instances, and a is fixed when the class
 * loads.
 */
package unnamed;

/** Short-named holder: a = LocalTypography (the same local as {@link TypographyLocals#typography}; its value is a {@link lk5}). */
public final class nk5 {
    public static final CompositionLocal a = TypographyLocals.typography;

    private nk5() {
    }
}
