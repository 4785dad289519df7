/*
 * Reads straight from the array it was given, so size is the array's length, at(i) throws for an
 * index outside it, and later writes to that array show through.
 */
package unnamed;

/** An animation vector of any size holding its components (what VectorizedSpec answers). */
public final class VectorValues extends AnimationVector {
    public final float[] values;

    public VectorValues(float[] values) {
        this.values = values;
    }

    @Override
    public int size() {
        return values.length;
    }

    @Override
    public float at(int i) {
        return values[i];
    }
}
