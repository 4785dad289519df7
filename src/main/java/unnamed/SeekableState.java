/*
 * Three snapshot states drive a scene change. seekTo moves the target and a clamped fraction while
 * current stays the same; snapTo makes both scenes equal and resets the fraction.
 */
package unnamed;

/**
 * The scene transition's state (SeekableTransitionState): the scene shown ({@link #current}) and
 * the one being moved to ({@link #target}); a back gesture seeks (fraction of the way to a scene),
 * snapTo ends a move at once. Both are states (reads recompose).
 */
public final class SeekableState {
    public final SnapshotMutableState current;
    public final SnapshotMutableState target;
    public final SnapshotMutableState fraction = new SnapshotMutableState(0f);

    public SeekableState(Object initial) {
        this.current = new SnapshotMutableState(initial);
        this.target = new SnapshotMutableState(initial);
    }

    /** Shows scene now (the move ends). */
    public void snapTo(Object scene) {
        target.setValue(scene);
        current.setValue(scene);
        fraction.setValue(0f);
    }

    /** Part of the way (0..1) to scene. */
    public void seekTo(float progress, Object scene) {
        target.setValue(scene);
        // Clamped to 0..1: progress 1.4 stores 1 and -0.2 stores 0. current is untouched until
        // snapTo.
        fraction.setValue(Math.max(0f, Math.min(1f, progress)));
    }
}
