/*
 * Adds one default method that builds a whole transform out of the canvas's own translate, rotate
 * and scale calls.
 */
package unnamed;

/**
 * A canvas that can take a whole transform at once: scale about pivot, then rotate (degrees) about
 * pivot, then move by offset (all in px), made of its own translate/scale/rotate.
 */
public interface TransformCanvas extends NativeCanvas {
    default void applyTransform(float scale, PointOffset offset, float rotation, PointOffset pivot) {
        // PointOffset packs x as float bits in the high 32 bits and y in the low 32 bits.
        float px = Float.intBitsToFloat((int) (pivot.packed >> 32));
        float py = Float.intBitsToFloat((int) pivot.packed);
        // Canvas calls act on points in reverse order, so the offset issued first is applied last;
        // with pivot (10, 20) and scale 2, the point (11, 20) maps to (12, 20) before the offset
        // is added.
        translate(Float.intBitsToFloat((int) (offset.packed >> 32)), Float.intBitsToFloat((int) offset.packed));
        translate(px, py);
        // A zero rotation and a unit scale change nothing, so those calls are skipped.
        if (rotation != 0f) {
            rotate(rotation);
        }
        if (scale != 1f) {
            scale(scale, scale);
        }
        translate(-px, -py);
    }
}
