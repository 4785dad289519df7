package unnamed;

/** An animation vector under the name FloatRangeSpec uses (see {@link Vec3}). */
public abstract class AnimationVector extends Vec3 {
}
