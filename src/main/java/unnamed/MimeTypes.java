/*
 * A fixed, unmodifiable set of image MIME types. Set.of rejects any change to it, and calling
 * contains(null) on it throws.
 */
package unnamed;

import java.util.Set;

/** Image types whose EXIF orientation is read under ImageMode.RESPECT_PERFORMANCE. */
public final class MimeTypes {
    public static final Set SUPPORTED = Set.of("image/jpeg", "image/webp", "image/heic", "image/heif");

    private MimeTypes() {
    }
}
