/*
 * Immutable reference to a Rect; because Rect's fields are public and mutable, the bounds can
 * still change through that reference.
 */
package unnamed;

import android.graphics.Rect;

/** A region of an image to decode, in the image's full-size pixels. */
public final class ResponseScope {
    public final Rect bounds;

    public ResponseScope(Rect bounds) {
        this.bounds = bounds;
    }

    @Override
    public String toString() {
        return "Region(" + bounds + ")";
    }
}
