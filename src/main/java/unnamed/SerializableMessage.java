package unnamed;

/** A value that is already an HTTP request body, sent as it is; {@link RequestBody} is one. */
public interface SerializableMessage {
}
