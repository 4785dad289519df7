/*
 * An immutable pair returned when an approach animation stops: the scroll offset still owed and
 * the Spring state reached.
 */
package unnamed;

/**
 * What an approach animation ends with (Compose's AnimationResult): the offset still left to
 * scroll and the animation's final state.
 */
public final class PhaseResult {
    public final float remaining;
    public final Spring state;

    public PhaseResult(float remaining, Spring state) {
        this.remaining = remaining;
        this.state = state;
    }
}
