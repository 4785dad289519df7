/*
 * Bundles a glass panel's style and settings with the area it samples. That area is held in
 * snapshot state, so changes to it can be observed.
 */
package unnamed;

/** A glass panel's state: its style and settings, and the area it samples (boundsState: a BoundsRect, null for its own bounds). */
public final class GlassState {
    public final GlassStyle style;
    public final GlassSettings settings;
    public final SnapshotMutableState boundsState;

    public GlassState(GlassStyle style, GlassSettings settings, BoundsRect bounds) {
        this.style = style;
        this.settings = settings;
        // The initial bounds, which may be null, are wrapped in mutable state.
        this.boundsState = StateFactory.mutableStateOf(bounds);
    }
}
