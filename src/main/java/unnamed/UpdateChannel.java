package unnamed;

/** A channel of events (an {@link EventChannel}) under the name ComposeStateHolder keeps it by. */
public interface UpdateChannel {
}
