/*
 * Describes how a content size is scaled into a destination size. Both sizes and the result are
 * packed longs.
 */
package unnamed;

/**
 * How content is scaled into an area (Compose's ContentScale as the image code names it):
 * computeScaleFactor(srcSize, dstSize) = the x and y factors packed like an Offset; computeScale is
 * the same question. ContentScaleSpec is one.
 */
public interface ScaleMode {
    long computeScaleFactor(long srcSize, long dstSize);

    default long computeScale(long srcSize, long dstSize) {
        // Defaults to computeScaleFactor, so implementers only write that one method.
        return computeScaleFactor(srcSize, dstSize);
    }
}
