/*
 * Gives the magnifier spring a distinct class; the constructor forwards damping, stiffness and
 * threshold to SpringSpec2 unchanged.
 */
package unnamed;

/** A spring animation spec under this name (the selection magnifier's position spring, {@link AnimationSpecs#DEFAULT}). */
public class AnimSpec extends SpringSpec2 {
    public AnimSpec(float dampingRatio, float stiffness, Object visibilityThreshold) {
        super(dampingRatio, stiffness, visibilityThreshold);
    }
}
