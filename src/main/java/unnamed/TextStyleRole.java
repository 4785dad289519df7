/*
 * Re-exposes four TextRole constants under this name; each field is the same object.
 */
package unnamed;

/** A text role under this name; the values are {@link TextRole}s. */
public interface TextStyleRole {
    TextRole BODY_LARGE = TextRole.BODY_LARGE;
    TextRole BODY_MEDIUM = TextRole.BODY_MEDIUM;
    TextRole TITLE_LARGE = TextRole.TITLE_LARGE;
    TextRole TITLE_MEDIUM = TextRole.TITLE_MEDIUM;
}
