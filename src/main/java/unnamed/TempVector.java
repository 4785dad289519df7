/*
 * Immutable float width and height. TextSize extends it, so a measured text size can be read as
 * this type.
 */
package unnamed;

/**
 * A width and height (a measured text size) under the name the kanban layout reads the measurer's
 * answer by; {@link TextSize} extends it, so every measurement is one.
 */
public class TempVector {
    public final float width;
    public final float height;

    public TempVector(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
