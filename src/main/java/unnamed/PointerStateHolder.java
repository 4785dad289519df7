/*
 * Holds one MutableValue in a final field set at construction, so every reader of the holder sees
 * the same value object.
 */
package unnamed;

/**
 * Holds the state a pointer-input loop rewrites on every event (StateSyncJob.kt: whether a pointer
 * is down). (kt1)
 */
public class PointerStateHolder {
    public final MutableValue state;

    public PointerStateHolder(MutableValue state) {
        this.state = state;
    }
}
