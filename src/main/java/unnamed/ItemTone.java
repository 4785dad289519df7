/*
 * Exposes ERROR under this interface name as the very same TextTone.ERROR constant.
 */
package unnamed;

/** A text tone under this name; the values are {@link TextTone}s. */
public interface ItemTone {
    TextTone ERROR = TextTone.ERROR;
}
