/*
 * Holds the mutable drawing state of one vector path; callers set the fields directly and use the
 * dirty flags to decide what to rebuild before drawing. A new instance starts fully dirty, with
 * opaque fill and stroke, an untrimmed 0 to 1 range and a miter of 4.
 */
package unnamed;

import android.graphics.Path;
import java.util.Collections;
import java.util.List;

/**
 * A path of a vector image being drawn (Compose's PathComponent): its path data, the android path
 * built from it, fill and stroke brushes with alpha, stroke geometry and trim; dirty flags and
 * invalidate() as in VectorGroup.
 */
public class PathComponent {
    public List pathData = Collections.emptyList();
    public boolean isPathDirty = true;
    public final PathWrapper path = new PathWrapper(new Path());
    public Brush fill;
    public float fillAlpha = 1f;
    public Brush stroke;
    public float strokeAlpha = 1f;
    public float strokeWidth;
    public int strokeCap;
    public int strokeJoin;
    public float strokeMiter = 4f;
    public float trimStart;
    public float trimEnd = 1f;
    public float trimOffset;
    public boolean isStrokeDirty = true;
    public boolean isTrimDirty = true;
    /** Times a redraw was asked since the last draw. */
    public int invalidations;

    public PathComponent() {
    }

    /**
     * Only counts the request: nothing is redrawn here, and the dirty flags are left as they are.
     */
    public void invalidate() {
        invalidations++;
    }
}
