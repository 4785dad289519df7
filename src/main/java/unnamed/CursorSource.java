/*
 * Holds the receiver that cursor-anchor updates are sent to, typed only as Object.
 */
package unnamed;

/**
 * What sends cursor-anchor updates (DispatchingAction.kt kind 5): the text-input session receiver
 * (a SessionReceiver) they go to. (kt1)
 */
public class CursorSource {
    public final Object receiver;

    public CursorSource(Object receiver) {
        this.receiver = receiver;
    }
}
