/*
 * Implemented by nodes that take each new FocusStatus on their path.
 */
package unnamed;

/** A modifier node told about focus changes on its path (Compose's FocusEventModifierNode). */
public interface FocusEventReceiver {
    void onFocusChanged(FocusStatus state);
}
