/*
 * A two-value enum; the code that sizes images branches on it.
 */
package unnamed;

/** How an image is fitted to its target size (Coil's Scale): FILL covers it, FIT fits inside it. */
public enum ImageScale {
    FILL,
    FIT
}
