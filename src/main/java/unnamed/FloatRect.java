/*
 * Read-only access to the four edges of a float rectangle.
 */
package unnamed;

/** A float rectangle's edges (Compose's Rect) under the name some files use; {@link BoundsRect} implements it. */
public interface FloatRect {
    float getLeft();

    float getTop();

    float getRight();

    float getBottom();
}
