/*
 * A single-method strategy: an implementation maps the anchor bounds, window size and menu height
 * to the menu's y.
 */
package unnamed;

/**
 * Where a dropdown menu goes along the y axis (material3's MenuPosition.Vertical): the menu's y
 * in the window for the anchor's bounds, the window size (packed IntSize) and the menu's height.
 */
public interface MenuVerticalPosition {
    int calculateOffset(Measurement anchorBounds, long windowSize, int menuHeight);
}
