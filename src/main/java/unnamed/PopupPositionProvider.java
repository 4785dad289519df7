/*
 * Implementations compute the popup's top left from the anchor, the window, the layout direction
 * and the content size; nothing else is kept.
 */
package unnamed;

/**
 * Where a popup goes (Compose's PopupPositionProvider): its top left in the window (packed
 * IntOffset) for the anchor's bounds, the window size, the layout direction and the popup's size
 * (packed IntSizes).
 */
public interface PopupPositionProvider {
    long calculatePosition(ContainerSize anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupContentSize);
}
