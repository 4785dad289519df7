/*
 * Implementations compute only the horizontal coordinate of the menu; the vertical position is not
 * part of this interface.
 */
package unnamed;

/**
 * Where a dropdown menu goes along the x axis (material3's MenuPosition.Horizontal): the menu's x
 * in the window for the anchor's bounds, the window size (packed IntSize) and the menu's width.
 */
public interface PositionProvider {
    int calculatePosition(AnchorBounds anchorBounds, long windowSize, int menuWidth, LayoutDirection layoutDirection);
}
