/*
 * Constant alias only.
 */
package unnamed;

/** A text role under this name; the values are {@link TextRole}s. */
public interface TypographyTokens {
    /**
     * Same instance as TextRole.BODY_LARGE.
     */
    TextRole BODY_LARGE = TextRole.BODY_LARGE;
}
