/*
 * One-method interface computing a corner size from shape bounds.
 */
package unnamed;

import android.graphics.RectF;

/** A corner size of a Material shape (Material's CornerSize): a(bounds) = the corner size for those bounds. */
public interface jm0 {
    float a(RectF bounds);
}
