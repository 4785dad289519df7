/*
 * Mutable holder of the display's scene position and back-gesture phase. update replaces the three
 * scene fields together, and gesture and idle switch the phase.
 */
package unnamed;

import java.util.List;

/**
 * The back-navigation state of the display: the scene shown, those back and forward of it, and the
 * back gesture's phase ({@link #transitionState}: IdlePhase or InProgressPhase; a state).
 */
public final class NavEventState {
    /**
     * Starts idle; each gesture call stores a new InProgressPhase, so gesture(0.5f, edge) records
     * a progress of 0.5.
     */
    public final SnapshotMutableState transitionState = new SnapshotMutableState(IdlePhase.INSTANCE);
    public SceneInfo current;
    public List<?> back;
    public List<?> forward;

    public NavEventState(SceneInfo current, List<?> back, List<?> forward) {
        this.current = current;
        this.back = back;
        this.forward = forward;
    }

    /**
     * The lists are taken by reference, without copying.
     */
    public void update(SceneInfo current, List<?> back, List<?> forward) {
        this.current = current;
        this.back = back;
        this.forward = forward;
    }

    /** A back gesture moved to progress from swipeEdge. */
    public void gesture(float progress, int swipeEdge) {
        transitionState.setValue(new InProgressPhase(new InProgressPhase.Event(progress, swipeEdge)));
    }

    /** The gesture ended (done or cancelled). */
    public void idle() {
        transitionState.setValue(IdlePhase.INSTANCE);
    }
}
