/*
 * Converts between XYZ and a Lab-model space through an intermediate LMS step: a matrix, then a
 * per-channel cube or cube root, then a second matrix. The inverse matrices are computed once, at
 * class load, from the forward ones, so the two directions stay consistent. Component ranges are
 * fixed: 0..1 for the first component and -0.5..0.5 for the other two.
 */
package unnamed;

/** The Oklab colour space (L 0..1, a and b -0.5..0.5), converted from and to XYZ (D65). */
public class ColorModelSpace extends ColorSpaceRef2 {
    private static final float[] XYZ_TO_LMS = {
            0.8189330101f, 0.0329845436f, 0.0482003018f,
            0.3618667424f, 0.9293118715f, 0.2643662691f,
            -0.1288597137f, 0.0361456387f, 0.6338517070f};
    private static final float[] LMS_TO_LAB = {
            0.2104542553f, 1.9779984951f, 0.0259040371f,
            0.7936177850f, -2.4285922050f, 0.7827717662f,
            -0.0040720468f, 0.4505937099f, -0.8086757660f};
    /**
     * Computed at class load, so LMS_TO_XYZ undoes XYZ_TO_LMS within float rounding.
     */
    private static final float[] LMS_TO_XYZ = ColorSpaceUtil.invert3x3(XYZ_TO_LMS);
    private static final float[] LAB_TO_LMS = ColorSpaceUtil.invert3x3(LMS_TO_LAB);

    public ColorModelSpace(String name, int id) {
        super(name, ColorSpaceUtil.MODEL_LAB, id);
    }

    @Override
    public float minValue(int component) {
        return component == 0 ? 0f : -0.5f;
    }

    @Override
    public float maxValue(int component) {
        return component == 0 ? 1f : 0.5f;
    }

    @Override
    public float[] toXyz(float[] values) {
        // The caller's array is overwritten during conversion (the loop below writes into it), so
        // callers that need the original must pass a copy.
        ColorSpaceUtil.multiply3x3(LAB_TO_LMS, values);
        for (int i = 0; i < 3; i++) {
            // Cubing undoes fromXyz's cube root: 0.5 becomes 0.125.
            values[i] = values[i] * values[i] * values[i];
        }
        return ColorSpaceUtil.multiply3x3(LMS_TO_XYZ, values);
    }

    @Override
    public float[] fromXyz(float[] values) {
        ColorSpaceUtil.multiply3x3(XYZ_TO_LMS, values);
        for (int i = 0; i < 3; i++) {
            // Math.cbrt accepts negatives, so -0.008 becomes -0.2 rather than NaN as a fractional
            // power would give.
            values[i] = (float) Math.cbrt(values[i]);
        }
        return ColorSpaceUtil.multiply3x3(LMS_TO_LAB, values);
    }
}
