/*
 * Offers the fixed shapes and factories screens draw with. RECTANGLE builds its outline straight
 * from the size, the rounded factories wrap CornerSize values in RoundedCornerShapeImpl, and
 * outline() turns any shape value into a ShapeOutline.
 */
package unnamed;

/** Standard shapes and rounded-corner factories (Compose's RectangleShape, CircleShape, RoundedCornerShape(...)). */
public final class Shapes {
    public static final ShapeBase RECTANGLE = new ShapeBase() {
        @Override
        public ShapeOutline createOutline(long size, LayoutDirection layoutDirection, Density density) {
            // The rectangle spans (0,0) to the unpacked width and height; direction and density do
            // not change it.
            return ShapeOutline.rectangle(new BoundsRect(0f, 0f, SizeValues.width(size), SizeValues.height(size)));
        }

        @Override
        public String toString() {
            return "RectangleShape";
        }
    };
    /**
     * Half the smaller side on every corner makes the ends fully round, which gives a circle on a
     * square size.
     */
    public static final RoundedCornerShapeImpl CIRCLE = roundedPercent(50);

    private Shapes() {
    }

    /** All corners {@code radius} dp. */
    public static RoundedCornerShapeImpl rounded(float radius) {
        CornerSize c = CornerSize.dp(radius);
        return new RoundedCornerShapeImpl(c, c, c, c);
    }

    /** Each corner in dp. */
    public static RoundedCornerShapeImpl rounded(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        return new RoundedCornerShapeImpl(CornerSize.dp(topStart), CornerSize.dp(topEnd), CornerSize.dp(bottomEnd),
                CornerSize.dp(bottomStart));
    }

    /** All corners {@code percent} of the smaller side. */
    public static RoundedCornerShapeImpl roundedPercent(int percent) {
        CornerSize c = CornerSize.percent(percent);
        return new RoundedCornerShapeImpl(c, c, c, c);
    }

    /** Compose's RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart) with defaults: bit i of mask set gives corner i 0 dp. */
    public static RoundedCornerShapeImpl roundedDefault(float topStart, float topEnd, float bottomEnd, float bottomStart, int mask) {
        // Each set bit zeroes its corner: mask 5 (bits 1 and 4) gives topStart and bottomEnd 0 dp
        // and keeps the other two.
        return rounded((mask & 1) != 0 ? 0f : topStart, (mask & 2) != 0 ? 0f : topEnd, (mask & 4) != 0 ? 0f : bottomEnd,
                (mask & 8) != 0 ? 0f : bottomStart);
    }

    /** The outline of any shape value at a size. */
    public static ShapeOutline outline(Object shape, long size, LayoutDirection direction, Density density) {
        // ShapeBase also implements gp4, so it is caught here first and built directly.
        if (shape instanceof ShapeBase) {
            return ((ShapeBase) shape).createOutline(size, direction, density);
        }
        if (shape instanceof gp4) {
            Object o = ((gp4) shape).a(size, direction, density);
            if (o instanceof ShapeOutline) {
                return (ShapeOutline) o;
            }
        }
        // Reached by a gp4 whose result is not a ShapeOutline and by any other value, null
        // included; all of them get the rectangle outline.
        return ((ShapeBase) RECTANGLE).createOutline(size, direction, density);
    }

    /** Material's medium shape (12 dp corners) and the circle under the names some screens use (screens). */
    public static final RoundedCornerShapeImpl medium = rounded(12f);
    /** The 8 dp rounded outline of the app's bordered input boxes (scr). */
    public static final RoundedCornerShapeImpl DEFAULT = rounded(8f);
    public static final RoundedCornerShapeImpl circle = CIRCLE;

    /** The outline of the delete-account dialog's bordered input box: 8 dp corners (s11). */
    public static final RoundedCornerShapeImpl BORDER_SHAPE = rounded(8f);
}
