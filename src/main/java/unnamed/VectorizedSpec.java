/*
 * Runs each component of an animation vector through its own float animation, picked by index from
 * anims, and gathers the per-component answers into a new VectorValues. All four methods loop over
 * initialValue.size(), so targetValue and initialVelocity must have at least that many components.
 * span combines the per-component answers by taking their maximum instead of collecting them.
 */
package unnamed;

/**
 * An animation over vectors made of one float animation per component (Compose's
 * VectorizedFloatAnimationSpec): anims.pick(i) animates component i. The duration is the longest
 * of the components'.
 */
public final class VectorizedSpec {
    public final DownloadRecordStore anims;

    public VectorizedSpec(DownloadRecordStore anims) {
        this.anims = anims;
    }

    /** The value at playTimeNanos. */
    public Vec3 sampleAt(long playTimeNanos, Vec3 initialValue, Vec3 targetValue, Vec3 initialVelocity) {
        // The output size follows initialValue; a zero-size vector gives an empty result without
        // calling anims.
        float[] out = new float[initialValue.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = anims.pick(i).getValueFromNanos(playTimeNanos, initialValue.at(i), targetValue.at(i), initialVelocity.at(i));
        }
        return new VectorValues(out);
    }

    /** The velocity at playTimeNanos. */
    public Vec3 interpolateAt(long playTimeNanos, Vec3 initialValue, Vec3 targetValue, Vec3 initialVelocity) {
        float[] out = new float[initialValue.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = anims.pick(i).getVelocityFromNanos(playTimeNanos, initialValue.at(i), targetValue.at(i), initialVelocity.at(i));
        }
        return new VectorValues(out);
    }

    /** The velocity at the end. */
    public Vec3 blend(Vec3 initialValue, Vec3 targetValue, Vec3 initialVelocity) {
        float[] out = new float[initialValue.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = anims.pick(i).getEndVelocity(initialValue.at(i), targetValue.at(i), initialVelocity.at(i));
        }
        return new VectorValues(out);
    }

    /** The duration in nanoseconds: the longest component's. */
    public long span(Vec3 initialValue, Vec3 targetValue, Vec3 initialVelocity) {
        // Starts at 0, so a vector with no components has duration 0; e.g. component durations of
        // 300 and 500 nanoseconds give 500.
        long longest = 0;
        for (int i = 0; i < initialValue.size(); i++) {
            longest = Math.max(longest, anims.pick(i).getDurationNanos(initialValue.at(i), targetValue.at(i), initialVelocity.at(i)));
        }
        return longest;
    }
}
