/*
 * Resolves typography tokens against the current typography.
 */
package unnamed;

/** Material 3's typography lookup by token (Typography.fromToken) over the current typography. */
public final class ThemeValues {
    private ThemeValues() {
    }

    /** The current typography's style for {@code token}. */
    public static TextStyleSpec resolve(TypographyStyle token, Object composer) {
        // Casts the typography local's value to TypeScale, then lets the token choose its style
        // from it.
        return token.in((TypeScale) UiNodes.composer(composer).consume(TypographyLocals.typography));
    }
}
