/*
 * Keeps the connection name in b with null replaced by an empty string; the superclass gets the
 * raw argument, null included.
 */
package unnamed;

/**
 * The current connection (an agent session, a {@link Contact}) as the chat screen reads it: b = its
 * name; as a row of the drawer (EditButtonLambda) its title is that name.
 */
public abstract class na0 extends ChatItem {
    public final String b;

    protected na0(String b) {
        super(b);
        this.b = b != null ? b : "";
    }
}
