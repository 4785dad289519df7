/*
 * Declares the single hook a scrollable calls after a drag ends, handing it a scroll function and
 * the release velocity.
 */
package unnamed;

/**
 * How a scrollable keeps moving after a fling (Compose's FlingBehavior): performFling scrolls by
 * the fling's travel through {@code scrollBy} (a function taking the px delta and answering the
 * delta consumed) and answers the velocity left over.
 */
public interface oe1 {
    float performFling(kotlin.jvm.functions.Function1<Float, Float> scrollBy, float initialVelocity);
}
