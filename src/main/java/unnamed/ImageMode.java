/*
 * Names the three EXIF orientation policies and holds no behaviour; the decoding code branches on
 * them.
 */
package unnamed;

/**
 * When the decoder reads EXIF orientation (Coil's ExifOrientationPolicy): IGNORE never,
 * RESPECT_PERFORMANCE only for the types in MimeTypes.SUPPORTED, RESPECT_ALL always.
 */
public enum ImageMode {
    IGNORE,
    RESPECT_PERFORMANCE,
    RESPECT_ALL
}
