package unnamed;

/** A MutableInteractionSource under this name (remembered for a clickable); see {@link InteractionSourceImpl}. */
public class InteractionTracker extends InteractionSourceImpl {
}
