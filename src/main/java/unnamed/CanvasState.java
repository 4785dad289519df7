/*
 * Mutable holder of draw settings; its fields start null or zero until a caller assigns them.
 */
package unnamed;

/** What a {@link CanvasDrawScope} draws with: density, layout direction, canvas and packed size. */
public final class CanvasState {
    public Density density;
    public LayoutDirection layoutDirection;
    public NativeCanvas canvas;
    public long size;
}
