/*
 * Pairs a JourneyStep with its measured width and height as an immutable record.
 */
package unnamed;

/** A journey step with its measured box size (the journey layout's first pass). */
public final class StepLayout {
    public final JourneyStep step;
    public final float width;
    public final float height;

    public StepLayout(JourneyStep step, float width, float height) {
        this.step = step;
        this.width = width;
        this.height = height;
    }
}
