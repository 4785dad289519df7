package unnamed;

/** A pointer started hovering (Compose's HoverInteraction.Enter). (kt1) */
public class HoverStarted implements ListenerEvent {
}
