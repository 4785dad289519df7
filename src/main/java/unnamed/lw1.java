/*
 * Keeps the same sizeResolver object it hands to AsyncPainter in field v as well.
 */
package unnamed;

/** An image request under its short name (v is its size resolver); see {@link AsyncPainter}. */
public class lw1 extends AsyncPainter {
    public final ft4 v;

    public lw1(Object data, ImageSizeSource sizeResolver) {
        super(data, sizeResolver);
        this.v = sizeResolver;
    }
}
