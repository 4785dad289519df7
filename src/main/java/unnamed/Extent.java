/*
 * Float size with a shared ZERO; the double constructor narrows to float. of returns an Extent as
 * it is and copies any other Size3.
 */
package unnamed;

/** A width and height under the name some files use; it is a {@link Size3}. */
public class Extent extends Size3 {
    public static final Extent ZERO = new Extent(0.0f, 0.0f);

    public Extent(float width, float height) {
        super(width, height);
    }

    public Extent(double width, double height) {
        super((float) width, (float) height);
    }

    public static Extent of(Size3 s) {
        return s instanceof Extent ? (Extent) s : new Extent(s.width, s.height);
    }
}
