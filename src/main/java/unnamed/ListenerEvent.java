package unnamed;

/**
 * An interaction of a component (Compose's Interaction): hover, focus and press starts, and the
 * events that end them (each holds its start). DispatchingAction.kt kind 3 keeps the current ones
 * in an EventList. (kt1)
 */
public interface ListenerEvent {
}
