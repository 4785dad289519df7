/*
 * Maps a value to a float array by the kind fixed at construction; invoke switches on kind and
 * throws IllegalStateException naming any kind it does not handle.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Value-to-vector conversions of the animation converters (Compose's VectorConverters), by kind:
 * 19 Float, 20 Int, 21 Dp (a Float), 22 Offset (packed floats x, y), 23 Size (packed width, height).
 * A vector is a float[].
 */
@SuppressWarnings("rawtypes")
public final class ForwardConverters implements Function1 {
    public final int kind;

    public ForwardConverters(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 19:
            case 21:
                return new float[] {((Number) value).floatValue()};
            case 20:
                // The int is widened to float, so 3 becomes 3.0f; ints beyond 2^24 lose precision.
                return new float[] {((Number) value).intValue()};
            case 22:
            case 23: {
                long packed = ((Number) value).longValue();
                // The high 32 bits hold the first float's bits and the low 32 bits the second's:
                // packed 0x3F800000_40000000 gives {1.0f, 2.0f}.
                return new float[] {Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) packed)};
            }
            default:
                throw new IllegalStateException("ForwardConverters kind " + kind);
        }
    }
}
