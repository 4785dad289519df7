/*
 * Stateless singleton event value: equals is not overridden, so it compares by identity with
 * INSTANCE, and toString gives the event's name.
 */
package unnamed;

/** The UI event "open the account and security page" (the settings list's first row). */
public final class ChatActionHandled {
    public static final ChatActionHandled INSTANCE = new ChatActionHandled();

    private ChatActionHandled() {
    }

    @Override
    public String toString() {
        return "OpenAccountSecurity";
    }
}
