/*
 * Wraps one VelocityTracker: the no-argument constructor makes a fresh tracker, and otherwise the
 * given one is kept.
 */
package unnamed;

/** A holder of a gesture's pointer velocity: a its {@link VelocityTracker} (see UtilityHelpers.addPointerSample). */
public class po5 {
    public final VelocityTracker a;

    public po5() {
        this(new VelocityTracker());
    }

    public po5(VelocityTracker a) {
        this.a = a;
    }
}
