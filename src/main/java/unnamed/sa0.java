package unnamed;

/** The chat socket's state as the chat screen reads it; the objects are the socket states (ConnectionState). */
public interface sa0 {
}
