/*
 * Holds the observable value an image target keeps its current image state in.
 */
package unnamed;

/**
 * An image target's state (LayoutRenderer's {@link PlaceholderTarget} role): the state holding
 * the {@link ImageState} it shows (an {@link ImageStateHelper}); setting a placeholder replaces it.
 */
public class PlaceholderState {
    public final ValueHolder state;

    public PlaceholderState(ValueHolder state) {
        this.state = state;
    }
}
