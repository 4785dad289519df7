/*
 * Wraps a MutableValue in a Level whose update writes each float into it; the holder and its level
 * share the one state passed in.
 */
package unnamed;

/**
 * Holds a level (a sound level, a progress fraction) that a flow of numbers keeps current
 * (DispatchingAction.kt's default kind). (kt1)
 */
public class LevelHolder {
    public final Level level;

    public LevelHolder(MutableValue state) {
        this.level = new Level(state);
    }

    /** The level's state: update writes each new value (a Float). */
    public static final class Level {
        public final MutableValue state;

        public Level(MutableValue state) {
            this.state = state;
        }

        public void update(float value) {
            // The float is boxed to a Float on its way into the state.
            state.setValue(value);
        }
    }
}
