/*
 * Constant alias only.
 */
package unnamed;

/** A text role under this name; the values are {@link TextRole}s. */
public interface TypographyRole {
    /**
     * Same instance as TextRole.TITLE_LARGE.
     */
    TextRole TITLE_LARGE = TextRole.TITLE_LARGE;
}
