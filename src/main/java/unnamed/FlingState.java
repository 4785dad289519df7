/*
 * Set once by the constructor and never changed afterwards. FlingModel.stateFor fills direction
 * with the raw velocity, amplitude with the computed distance and duration with its exp term.
 */
package unnamed;

/**
 * One fling worked out by FlingModel (Compose's FlingCalculator.FlingInfo): its initial velocity
 * (whose sign is the direction), the distance it travels and how long it lasts, in milliseconds.
 */
public final class FlingState {
    public final float direction;
    public final float amplitude;
    public final long duration;

    public FlingState(float direction, float amplitude, long duration) {
        this.direction = direction;
        this.amplitude = amplitude;
        this.duration = duration;
    }
}
