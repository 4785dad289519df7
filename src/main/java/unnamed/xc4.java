/*
 * Gives each layer property a one-letter default method that forwards to its named setter, so an
 * implementer writes only the six setters. A call to c, i, k, o, p or q behaves exactly like the
 * setter it forwards to.
 */
package unnamed;

/**
 * A graphics layer scope under its short name (Compose's GraphicsLayerScope): c alpha, i scaleX,
 * k scaleY, o transformOrigin (packed), p translationX, q translationY. {@link GraphicsLayerScope}
 * implements it.
 */
public interface xc4 {
    void setAlpha(float v);

    void setScaleX(float v);

    void setScaleY(float v);

    void setTranslationX(float v);

    void setTranslationY(float v);

    void setTransformOrigin(long v);

    default void c(float alpha) {
        setAlpha(alpha);
    }

    default void i(float scaleX) {
        setScaleX(scaleX);
    }

    default void k(float scaleY) {
        setScaleY(scaleY);
    }

    /**
     * The packed transform origin is passed on unchanged, so callers must pack it first.
     */
    default void o(long transformOrigin) {
        setTransformOrigin(transformOrigin);
    }

    default void p(float translationX) {
        setTranslationX(translationX);
    }

    default void q(float translationY) {
        setTranslationY(translationY);
    }
}
