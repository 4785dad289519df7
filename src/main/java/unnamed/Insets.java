/*
 * Adds top and bottom shorthands that forward to PaddingValues' own calculations, which need no
 * layout direction.
 */
package unnamed;

/** Content padding of the zoomable image (PaddingValues in dp): top() and bottom() of the padding. */
public interface Insets extends PaddingValues {
    default float top() {
        return calculateTopPadding();
    }

    default float bottom() {
        return calculateBottomPadding();
    }
}
