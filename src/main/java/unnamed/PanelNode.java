/*
 * Gives layer callbacks a mutable view of a coordinator. The canvas and parent-layer fields must
 * be set before a draw callback runs, and subclasses supply the drawing and invalidation.
 */
package unnamed;

/**
 * A node coordinator as its layer callbacks (PanelAction) see it; {@link LayoutLevel} is the one
 * kind. {@link #target} and {@link #targetValue} are the canvas and the parent layer of the layer
 * drawing under way (set by whoever draws the level through a layer, before running the draw
 * callback); {@link #parent} is the coordinator this one is drawn in (Compose's wrappedBy).
 */
public abstract class PanelNode extends LayoutPlaceable {
    /**
     * Null until assigned; nothing in this class sets it.
     */
    public PanelTarget target;
    public Layer targetValue;
    public PanelNode parent;

    /** Draws the draw modifiers this coordinator holds, and what they draw inside, on canvas (its origin at the coordinator's top left). */
    public abstract void applyTarget(PanelTarget canvas, Layer parentLayer);

    /** Asks for this coordinator's drawing to be made again. */
    public abstract void invalidate();
}
