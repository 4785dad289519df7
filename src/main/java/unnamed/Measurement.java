/*
 * Gives an integer rectangle the getter names a caller expects.
 */
package unnamed;

/** An integer rectangle (Compose's IntRect) under the name the vertical menu placement reads (top, getHeight()). */
public class Measurement extends ContainerSize {
    public Measurement(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }

    /**
     * Both getters just forward to the inherited height and width methods.
     */
    public int getHeight() {
        return height();
    }

    public int getWidth() {
        return width();
    }
}
