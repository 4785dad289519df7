/*
 * Two scaling modes, FILL first and FIT second, with no other members.
 */
package unnamed;

/** How an image is scaled into its target size (Coil's Scale): FILL covers the size, FIT fits inside it. */
public enum Precision {
    FILL, FIT
}
