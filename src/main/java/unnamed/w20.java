/*
 * Lets a canvas be translated through either translate or its short alias o.
 */
package unnamed;

/** A canvas name (Compose's Canvas): o(dx, dy) translates. Every NativeCanvas is one. */
public interface w20 {
    void translate(float dx, float dy);

    default void o(float dx, float dy) {
        translate(dx, dy);
    }
}
