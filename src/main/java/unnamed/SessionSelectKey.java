/*
 * Has only a private constructor, so it is never instantiated.
 */
package unnamed;

/** A page result's key. Another page picked an agent session for the chat page: the result is the ChatSession. */
public final class SessionSelectKey {
    private SessionSelectKey() {
    }
}
