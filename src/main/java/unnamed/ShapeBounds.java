/*
 * Derives a float rectangle's width and height from its edges: left 10 and right 30 give width 20,
 * and inverted edges give a negative size.
 */
package unnamed;

/**
 * The bounds of a drawn shape (a float Rect) under the name ElementState uses; {@link BoundsRect}
 * implements it.
 */
public interface ShapeBounds extends FloatRect {
    default float getWidth() {
        return getRight() - getLeft();
    }

    default float getHeight() {
        return getBottom() - getTop();
    }
}
