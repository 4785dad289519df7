package unnamed;

/** The current connection (an agent session, a {@link Contact}) as the chat screen reads it: b = its name. */
public abstract class na0 {
    public final String b;

    protected na0(String b) {
        this.b = b != null ? b : "";
    }
}
