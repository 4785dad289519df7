package unnamed;

/** A press started (Compose's PressInteraction.Press). (kt1) */
public class PressStarted implements ListenerEvent {
}
