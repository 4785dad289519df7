/*
 * A stateless singleton event; compare it by identity with INSTANCE, as it defines no equals.
 */
package unnamed;

/** The UI event "open the about page" (the settings list's about row). */
public final class ReplyActionHandled {
    public static final ReplyActionHandled INSTANCE = new ReplyActionHandled();

    private ReplyActionHandled() {
    }

    @Override
    public String toString() {
        return "OpenAbout";
    }
}
