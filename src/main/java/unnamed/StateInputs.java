/*
 * Holder of one AnimatedState, from which the inputs of the layout snapshot are read.
 */
package unnamed;

/** The inputs a zoomable image's layout snapshot is built from: the state whose input states it reads. */
public final class StateInputs {
    public final AnimatedState state;

    public StateInputs(AnimatedState state) {
        this.state = state;
    }
}
