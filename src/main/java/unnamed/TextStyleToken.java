/*
 * Re-exposes TextRole.BODY_LARGE under this name; the same object.
 */
package unnamed;

/** A text role under this name; the values are {@link TextRole}s. */
public interface TextStyleToken {
    TextRole BODY_LARGE = TextRole.BODY_LARGE;
}
