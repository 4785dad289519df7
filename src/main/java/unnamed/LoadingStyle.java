/*
 * Three read-only queries with no stored state, so each implementation decides the pass length,
 * the delay and how progress is eased.
 */
package unnamed;

/** A duration-based animation spec (Compose's DurationBasedAnimationSpec): progress of one pass at a time. */
public interface LoadingStyle {
    /** Length of one pass in ms, the delay before it, and the eased progress (0..1) at {@code playTimeMillis} into the pass. */
    int durationMillis();

    int delayMillis();

    float progressAt(long playTimeMillis);
}
