/*
 * Holds a user zoom factor and a packed initial scale, with value equality so two metadata objects
 * built from the same pair compare and hash alike.
 */
package unnamed;

/**
 * The zoom library's scale metadata of a content transformation (ScaleMetadata): the user's zoom
 * and the initial (base) scale, a packed ScaleFactor. Equal when both parts are equal, whatever
 * subclass name ({@link ZoomValue}) made it.
 */
public class b64 {
    public final float userZoom;
    public final long initialScale;

    public b64(float userZoom, long initialScale) {
        this.userZoom = userZoom;
        this.initialScale = initialScale;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof b64)) {
            return false;
        }
        b64 other = (b64) obj;
        // Float.compare makes NaN equal to NaN and tells 0.0 from -0.0, which matches
        // Float.hashCode in hashCode.
        return Float.compare(userZoom, other.userZoom) == 0 && jh4.a(initialScale, other.initialScale);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(initialScale) * 31 + Float.hashCode(userZoom);
    }

    @Override
    public String toString() {
        return "ScaleMetadata(initialScale=" + jh4.c(initialScale) + ", userZoom=" + userZoom + ")";
    }
}
