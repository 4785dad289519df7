/*
 * Names the four sides of a box, in clockwise order from the top.
 */
package unnamed;

public enum Side {
    TOP,
    RIGHT,
    BOTTOM,
    LEFT;

    Side() {
    }
}
