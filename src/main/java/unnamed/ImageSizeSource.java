/*
 * One method gives a packed target size; the shared ORIGINAL answers -1, which ImageStateHolder
 * reads as no bound, so the image loads at full size.
 */
package unnamed;

/**
 * Where an image request takes its target size from (an image loader's SizeResolver): size() is a
 * packed IntSize (IntSizes), or -1 when any size will do (the original size).
 */
public interface ImageSizeSource extends ft4 {
    long size();

    /** The original size: no limit. */
    ImageSizeSource ORIGINAL = new ImageSizeSource() {
        @Override
        public long size() {
            return -1L;
        }
    };
}
