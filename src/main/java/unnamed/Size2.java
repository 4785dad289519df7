package unnamed;

/** A width and height under the name some files use; it is a {@link Size3}. */
public class Size2 extends Size3 {
    public static final Size2 ZERO = new Size2(0.0f, 0.0f);

    public Size2(float width, float height) {
        super(width, height);
    }

    public Size2(double width, double height) {
        super((float) width, (float) height);
    }

    public static Size2 of(Size3 s) {
        return s instanceof Size2 ? (Size2) s : new Size2(s.width, s.height);
    }
}
