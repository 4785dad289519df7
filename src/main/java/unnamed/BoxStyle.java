/*
 * Immutable pair of floats, set once in the constructor; neither radius is checked or changed
 * here.
 */
package unnamed;

/** Corner radii of a drawn box: primary for an emphasised box, secondary for a plain one. */
public final class BoxStyle {
    public final float primary;
    public final float secondary;

    public BoxStyle(float primary, float secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
