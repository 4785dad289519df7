/*
 * Wraps one int sample size as a value: equality, hash code and text all come from that int alone.
 */
package unnamed;

public final class ImageSampleSize {

    public final int size;

    public ImageSampleSize(int size) {
        this.size = size;
    }

    /**
     * Only odd sizes other than 1 reach Assertions2.fail; for example 3 fails while 1 and 4 pass.
     */
    public static void requirePowerOfTwo(int size) {
        if (size != 1 && size % 2 != 0) {
            Assertions2.fail("Incorrect size = " + size + ". BitmapRegionDecoder requires values based on powers of 2.");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ImageSampleSize) {
            return size == ((ImageSampleSize) other).size;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(size);
    }

    @Override
    public final String toString() {
        return "ImageSampleSize(size=" + size + ")";
    }
}
