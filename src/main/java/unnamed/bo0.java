/*
 * Base of chat messages: fixes the completion flag at construction and leaves the loading check to
 * each subclass.
 */
package unnamed;

/**
 * A chat message as the chat screen reads it (ChatMessage extends this): g = the reply is complete
 * (enabled: its actions row shows), c() = it is still loading (an empty reply placeholder).
 */
public abstract class bo0 {
    public final boolean g;

    protected bo0(boolean g) {
        this.g = g;
    }

    /** Whether the message is still loading. */
    public abstract boolean c();
}
