/*
 * Holds two float parameters and an optional target value. createNode builds an animation node
 * from them, converting the target to a vector through the supplied converter.
 */
package unnamed;

public final class FloatRangeSpec implements ParserMarker {
    public final float baseScale;
    public final float maxDistance;
    public final Object target;

    public FloatRangeSpec(float f, float f2, Object target) {
        this.baseScale = f;
        this.maxDistance = f2;
        this.target = target;
    }

    public final int hashCode() {
        int i;
        Object target = this.target;
        if (target != null) {
            i = target.hashCode();
        } else {
            i = 0;
        }
        // Mixes the target's hash, or 0 when the target is null, with baseScale first and then
        // maxDistance.
        return Float.hashCode(this.maxDistance) + FormatTemplates.hashWithFloat(this.baseScale, i * 31, 31);
    }

    @Override
    public final AnimationNode createNode(VectorConverter converter) {
        AnimationVector resolvedTarget = null;
        if (this.target != null) {
            // A null target skips the converter, and the node is built with a null vector.
            resolvedTarget = (AnimationVector) converter.toVector.invoke(this.target);
        }
        return new DownloadRecordStore(this.baseScale, this.maxDistance, resolvedTarget);
    }

    @Override public boolean equals(Object other) {
        if (!(other instanceof FloatRangeSpec)) return false;
        FloatRangeSpec o = (FloatRangeSpec) other;
        return o.baseScale == this.baseScale && o.maxDistance == this.maxDistance && CoroutineUtils.areEqual(o.target, this.target);
    }

    public FloatRangeSpec(int i, Object target) {
        // Bit value 4 in i drops the target: i=4 gives (1.0, 1500.0, null), while i=0 keeps the
        // target with the same two defaults.
        this(1.0f, 1500.0f, (i & 4) != 0 ? null : target);
    }
}
