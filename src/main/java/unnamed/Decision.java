/*
 * An immutable orientation value; DEFAULT means not mirrored and no rotation, and is shared so
 * callers need not allocate one.
 */
package unnamed;

/** An image's EXIF orientation (Coil's ExifData): whether it is mirrored and its rotation in degrees. */
public final class Decision {
    public static final Decision DEFAULT = new Decision(false, 0);

    public final boolean mirror;
    public final int rotation;

    public Decision(boolean mirror, int rotation) {
        this.mirror = mirror;
        this.rotation = rotation;
    }
}
