/*
 * Marks the end of a focus interaction, linked by reference to the FocusGained that began it.
 */
package unnamed;

/** The focus was lost (Compose's FocusInteraction.Unfocus): start is the FocusGained it ends. (kt1) */
public class FocusLost implements ListenerEvent {
    public final FocusGained start;

    public FocusLost(FocusGained start) {
        this.start = start;
    }
}
