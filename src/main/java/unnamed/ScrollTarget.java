/*
 * Two axes; ScrollerPosition stores one as its fixed orientation.
 */
package unnamed;

/** The direction a text field scrolls in (Compose's Orientation). */
public enum ScrollTarget {
    VERTICAL,
    HORIZONTAL
}
