/*
 * An immutable pair handed out of decoding: the image and its sampled flag.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** A decoded image (Coil's DecodeResult): the drawable and whether it was sampled or scaled down. */
public final class DrawableResult {
    public final Drawable drawable;
    public final boolean sampled;

    public DrawableResult(Drawable drawable, boolean sampled) {
        this.drawable = drawable;
        this.sampled = sampled;
    }
}
