/*
 * Declares one local under two names.
 */
package unnamed;

/** The typography's CompositionLocal (default {@link TypeScale#DEFAULT}); LOCAL and typography are one local. */
public final class TypographyLocals {
    /**
     * Readers get TypeScale.DEFAULT whenever no provider is present.
     */
    public static final CompositionLocal typography = CompositionLocal.withDefault(TypeScale.DEFAULT, "LocalTypography");
    /**
     * Same object as typography.
     */
    public static final CompositionLocal LOCAL = typography;

    private TypographyLocals() {
    }
}
