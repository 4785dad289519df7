/*
 * Contract for creating and releasing the layers of a host view. The default newLayer returns a
 * fresh ObservationState on every call, so each painter gets its own outline cache unless an
 * implementation overrides it.
 */
package unnamed;

/**
 * Makes and releases the graphics layers of a host view (Compose's GraphicsContext);
 * {@link RecomposerHolder} is the Android one. A {@link Layer} is released once, through
 * {@link #release}.
 */
public interface LayerFactory {
    Layer createComposition();

    void release(Layer layer);

    /** The pool of reusable layer objects of this context. */
    ObjectPool getRecycler();

    /**
     * A new outline cache for a painter that draws shapes on layers of this context (shadows):
     * outlines per shape, size, layout direction, density and geometry.
     */
    default ObservationState newLayer() {
        return new ObservationState();
    }
}
