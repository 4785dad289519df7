/*
 * Pairs two Function1s: one turns a value into a float[] vector and the other turns a vector back
 * into a value. toVector and fromVector only call them; kind is stored alongside.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Converts an animated value to its animation vector (a float[] of 1 or 2 components) and back
 * (Compose's TwoWayConverter), by kind: 1 the pair of functions given.
 */
@SuppressWarnings("rawtypes")
public final class ValueConverter {
    public final int kind;
    public final Function1 convertToVector;
    public final Function1 convertFromVector;

    public ValueConverter(int kind, Function1 convertToVector, Function1 convertFromVector) {
        this.kind = kind;
        this.convertToVector = convertToVector;
        this.convertFromVector = convertFromVector;
    }

    @SuppressWarnings("unchecked")
    public float[] toVector(Object value) {
        // The cast throws ClassCastException if convertToVector returns anything other than a
        // float[].
        return (float[]) convertToVector.invoke(value);
    }

    @SuppressWarnings("unchecked")
    public Object fromVector(float[] vector) {
        return convertFromVector.invoke(vector);
    }
}
