/*
 * A singleton with a private constructor, so INSTANCE is the only value and an identity comparison
 * is enough.
 */
package unnamed;

/** No back gesture is running. */
public final class IdlePhase {
    public static final IdlePhase INSTANCE = new IdlePhase();

    private IdlePhase() {
    }
}
