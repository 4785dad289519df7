/*
 * Gives Size3 another name with float and double constructors, the double values narrowed to
 * float.
 */
package unnamed;

/** A width and height under the name some files use; it is a {@link Size3}. */
public class Size extends Size3 {
    public static final Size ZERO = new Size(0.0f, 0.0f);
    /** "Keep the measured size" marker compared by identity. */
    public static final Size ORIGINAL = new Size(-1.0f, -1.0f);

    public Size(float width, float height) {
        super(width, height);
    }

    public Size(double width, double height) {
        super((float) width, (float) height);
    }

    /**
     * Reuses the object when it already is a Size, so identity markers such as ORIGINAL survive
     * the call.
     */
    public static Size of(Size3 s) {
        return s instanceof Size ? (Size) s : new Size(s.width, s.height);
    }
}
