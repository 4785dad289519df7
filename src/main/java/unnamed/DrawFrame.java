/*
 * Wraps the animated-fraction state of one zoom transition frame; readers reach it through
 * progress.
 */
package unnamed;

/** One frame of a running zoom transition: progress is the state holding the animated fraction (0 to 1). */
public final class DrawFrame {
    public final StateValue progress;

    public DrawFrame(StateValue progress) {
        this.progress = progress;
    }
}
