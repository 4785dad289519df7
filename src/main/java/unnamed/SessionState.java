package unnamed;

/** The state of the session a contact page shows (the chat header reads it); {@link ActiveSession} is the live one. */
public interface SessionState {
}
