/*
 * Resolves a shape token by asking the token itself, so a's result depends only on token and never
 * on the composer.
 */
package unnamed;

/** Shape tokens read in composition (Material 3's ShapeKeyTokens.value): a(token, composer) is the token's shape. */
public final class aq4 {
    private aq4() {
    }

    /** The shape of token: rounded by its corner size (CornerFull: a circle). */
    public static ShapeBase a(CornerSizeKey token, Object composer) {
        return token.shape();
    }
}
