/*
 * Exposes BoundsRect.ZERO as the interface constant e, which is implicitly public, static and
 * final.
 */
package unnamed;

/** The short name of a float rectangle (Compose's Rect); {@link BoundsRect} implements it. e is the zero rectangle. */
public interface r74 {
    BoundsRect e = BoundsRect.ZERO;
}
