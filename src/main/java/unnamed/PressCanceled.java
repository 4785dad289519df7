/*
 * Immutable event holding the PressStarted it cancels, set once in the constructor.
 */
package unnamed;

/** The press was cancelled (Compose's PressInteraction.Cancel): start is the PressStarted it ends. (kt1) */
public class PressCanceled implements ListenerEvent {
    public final PressStarted start;

    public PressCanceled(PressStarted start) {
        this.start = start;
    }
}
