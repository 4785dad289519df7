/*
 * Holds measured heights for one class box, to be used when stacking its header, field lines and
 * method lines.
 */
package unnamed;

import java.util.List;

/** A class box's measured parts: header height and the heights of its field and method lines (Floats). (s6) */
public final class ClassMeasure {
    public final float headerHeight;
    /**
     * Each list holds one Float per line, in the order the lines are drawn.
     */
    public final List fieldHeights;
    public final List methodHeights;

    public ClassMeasure(float headerHeight, List fieldHeights, List methodHeights) {
        this.headerHeight = headerHeight;
        this.fieldHeights = fieldHeights;
        this.methodHeights = methodHeights;
    }
}
