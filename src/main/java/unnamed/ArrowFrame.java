/*
 * An immutable holder for a direction, its normal and an end point. The values are taken as given;
 * nothing here computes or normalises them.
 */
package unnamed;

/** A unit direction between two points, its normal (the direction turned a quarter turn) and a point pulled back from the end by an inset. */
public final class ArrowFrame {
    public final float dirX;
    public final float dirY;
    public final float normalX;
    public final float normalY;
    public final float pointX;
    public final float pointY;

    public ArrowFrame(float dirX, float dirY, float normalX, float normalY, float pointX, float pointY) {
        this.dirX = dirX;
        this.dirY = dirY;
        this.normalX = normalX;
        this.normalY = normalY;
        this.pointX = pointX;
        this.pointY = pointY;
    }
}
