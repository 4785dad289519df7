/*
 * Wraps a LayerImpl with a released flag. discard forwards straight to the implementation and
 * neither checks nor sets released, so the releasing factory has to guard it to keep the single
 * call.
 */
package unnamed;

/**
 * A graphics layer (Compose's GraphicsLayer) over its platform implementation. {@link #released}
 * is set by the {@link LayerFactory} that releases it, so {@link #discard} runs once.
 */
public final class Layer {
    public final LayerImpl impl;
    public boolean released;

    public Layer(LayerImpl impl) {
        this.impl = impl;
    }

    /** Frees what the implementation holds (its display list or view). */
    public void discard() {
        impl.discard();
    }
}
