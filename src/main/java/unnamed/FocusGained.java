package unnamed;

/** The component gained focus (Compose's FocusInteraction.Focus). (kt1) */
public class FocusGained implements ListenerEvent {
}
