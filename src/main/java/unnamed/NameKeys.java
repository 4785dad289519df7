/*
 * Aliases the typography local; the field is read once, when NameKeys is first initialized.
 */
package unnamed;

/** The typography local under the name some screens read it by (same object as {@link TypographyLocals#typography}). */
public final class NameKeys {
    public static final CompositionLocal typographyKey = TypographyLocals.typography;

    private NameKeys() {
    }
}
