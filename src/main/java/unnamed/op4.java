/*
 * Shared shape constants built once at class load, so callers reuse the same instances.
 */
package unnamed;

/** Short-named holder of standard shapes. */
public final class op4 {
    public static final ShapeBase a = Shapes.RECTANGLE;
    public static final RoundedCornerShapeImpl b = Shapes.roundedPercent(50);
    public static final RoundedCornerShapeImpl d = Shapes.CIRCLE;

    private op4() {
    }
}
