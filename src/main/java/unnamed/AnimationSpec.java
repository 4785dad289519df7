/*
 * A single factory method: given a value type's converter, createNode returns the vectorized
 * animation for it.
 */
package unnamed;

/**
 * An animation spec (Compose's FiniteAnimationSpec): makes the vectorized animation for a value
 * type's converter. Spring specs (FloatRangeSpec, through ParserMarker) are ones.
 */
public interface AnimationSpec {
    AnimationNode createNode(VectorConverter converter);
}
