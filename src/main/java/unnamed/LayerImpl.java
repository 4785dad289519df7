package unnamed;

/** The platform side of a {@link Layer}: a render node or a view. */
public interface LayerImpl {
    /** Frees the display list or view; the layer draws nothing afterwards. */
    void discard();
}
