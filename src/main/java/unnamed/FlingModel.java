/*
 * Works out a fling's travel distance and duration from its start velocity. It uses the spline
 * deceleration and the two fields, which the caller sets.
 */
package unnamed;

/**
 * Android's fling physics (Compose's FlingCalculator): stiffness is the friction, scaledMass the
 * physical coefficient (gravity in pixels per second squared at the screen's density times 0.84).
 */
public final class FlingModel {
    public float stiffness;
    public float scaledMass;

    /** The spline deceleration of a fling at velocity: ln(inflexion * |v| / (friction * coefficient)). */
    public double deceleration(float velocity) {
        return Math.log(Physics.inflexion * Math.abs(velocity) / (stiffness * scaledMass));
    }

    /** The fling at velocity: its distance and duration. */
    public FlingState stateFor(float velocity) {
        double l = deceleration(velocity);
        double decelMinusOne = Physics.ratio - 1.0;
        // The distance is stiffness*scaledMass*exp(ratio/(ratio-1)*l). The duration is
        // exp(l/(ratio-1)) seconds, turned into milliseconds by *1000 and then truncated by the
        // long cast.
        double distance = stiffness * scaledMass * Math.exp(Physics.ratio / decelMinusOne * l);
        long duration = (long) (Math.exp(l / decelMinusOne) * 1000.0);
        return new FlingState(velocity, (float) distance, duration);
    }
}
