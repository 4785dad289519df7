/*
 * Passes a box's text straight to IdSanitizer.sanitize and returns what it gives.
 */
package unnamed;

/** The ditaa box id part made from a box's text (see {@link IdSanitizer}). */
public final class DitaaEscapes {
    private DitaaEscapes() {
    }

    public static String escape(String text) {
        return IdSanitizer.sanitize(text);
    }
}
