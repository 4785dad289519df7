/*
 * A data-free session state kept as one INSTANCE behind a private constructor; toString returns
 * the bare class name.
 */
package unnamed;

/** The session is live: the chat header shows the contact's "more" menu button (ScreenContent2 variant 3). */
public final class ActiveSession implements SessionState {
    public static final ActiveSession INSTANCE = new ActiveSession();

    private ActiveSession() {
    }

    @Override
    public String toString() {
        return "ActiveSession";
    }
}
