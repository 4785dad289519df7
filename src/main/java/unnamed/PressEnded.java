/*
 * Immutable event holding the PressStarted it ends; the reference is set once at construction.
 */
package unnamed;

/** The press was released (Compose's PressInteraction.Release): start is the PressStarted it ends. (kt1) */
public class PressEnded implements ListenerEvent {
    public final PressStarted start;

    public PressEnded(PressStarted start) {
        this.start = start;
    }
}
