/*
 * Gives a draw scope access to its drawing state. Every getter and setter reads or writes the
 * owner's shared state object, so a change made here is seen by the scope and by every other
 * holder of that state. DrawTransform.inset is one such change, made through setSize. The one
 * DrawTransform is created with this context and reused.
 */
package unnamed;

/**
 * The state a draw scope draws with (Compose's DrawContext): the canvas, the size of the area,
 * density, layout direction, and {@link #getTransform} to move or clip what follows.
 */
public final class DrawContext {
    public final CanvasDrawScope owner;
    /** Transform of this context (short name used by some files). */
    public final DrawTransform b;

    public DrawContext(CanvasDrawScope owner) {
        this.owner = owner;
        // Built here with this context, so the transform always acts on this context's canvas and
        // size.
        this.b = new DrawTransform(this);
    }

    public long getSize() {
        // Read live from the owner's state on every call and never cached.
        return owner.state.size;
    }

    /** getSize under the name painting nodes use. */
    public long currentSize() {
        return getSize();
    }

    public void setSize(long size) {
        owner.state.size = size;
    }

    public NativeCanvas getCanvas() {
        return owner.state.canvas;
    }

    public void setCanvas(NativeCanvas canvas) {
        owner.state.canvas = canvas;
    }

    public Density getDensity() {
        return owner.state.density;
    }

    public void setDensity(Density density) {
        owner.state.density = density;
    }

    public LayoutDirection getLayoutDirection() {
        return owner.state.layoutDirection;
    }

    public void setLayoutDirection(LayoutDirection direction) {
        owner.state.layoutDirection = direction;
    }

    public DrawTransform getTransform() {
        return b;
    }
}
