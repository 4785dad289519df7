/*
 * Fieldless enum; ordinals follow declaration order: Vertical 0, Horizontal 1, Both 2.
 */
package unnamed;

/** The direction a size modifier acts in (Compose's Direction): Vertical, Horizontal or Both. */
public enum ColorSpec {
    Vertical,
    Horizontal,
    Both
}
