/*
 * Implementers call drawContent from their draw code to draw the wrapped content at that point.
 */
package unnamed;

/** A draw scope that can draw the content inside the current draw node (Compose's ContentDrawScope). */
public interface ContentDrawScope extends DrawScope {
    void drawContent();
}
