/*
 * Re-exposes TextRole.BODY_SMALL as a constant on this interface type.
 */
package unnamed;

/** A text role under this name; the values are {@link TextRole}s. */
public interface ic5 {
    TextRole BODY_SMALL = TextRole.BODY_SMALL;
}
