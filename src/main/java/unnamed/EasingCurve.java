/*
 * Declares the single mapping from a progress fraction to an eased one.
 */
package unnamed;

/** An easing: maps animation progress 0..1 to eased progress (Compose's Easing). */
public interface EasingCurve {
    float transform(float fraction);
}
