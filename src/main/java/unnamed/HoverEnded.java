/*
 * Exit event that holds a reference to its start event, so a listener can pair an exit with its
 * enter by identity.
 */
package unnamed;

/** The hover ended (Compose's HoverInteraction.Exit): start is the HoverStarted it ends. (kt1) */
public class HoverEnded implements ListenerEvent {
    public final HoverStarted start;

    public HoverEnded(HoverStarted start) {
        this.start = start;
    }
}
