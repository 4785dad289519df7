package unnamed;

/** How a shape is drawn (Compose's DrawStyle): {@link Fill} or a {@link StrokeDrawStyle}. */
public abstract class DrawStyle {
}
