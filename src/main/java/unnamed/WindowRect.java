/*
 * Two-method interface giving a rectangle's width and height as ints.
 */
package unnamed;

/** An integer rectangle in window pixels (Compose's IntRect) under the name scroll capture uses; {@link IntBounds} implements it. */
public interface WindowRect {
    int width();

    int height();
}
