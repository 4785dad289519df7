/*
 * Mutable drawing state of one vector group. The transform starts at identity (scale 1, no
 * rotation or translation), and both dirty flags start true so the first draw rebuilds matrix and
 * clip. insertAt edits the children and counts one redraw request per call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A group of a vector image being drawn (Compose's GroupComponent): its transform, clip path and
 * children (VectorGroup or PathComponent); the dirty flags say what must be rebuilt before the next
 * draw, invalidate() asks for a redraw.
 */
public class VectorGroup {
    public String name = "";
    public float rotation;
    public float pivotX;
    public float pivotY;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float translationX;
    public float translationY;
    public List clipPathData = Collections.emptyList();
    public boolean isMatrixDirty = true;
    public boolean isClipPathDirty = true;
    public final List children = new ArrayList();
    /** Times a redraw was asked since the last draw. */
    public int invalidations;

    public VectorGroup() {
    }

    public void invalidate() {
        invalidations++;
    }

    public void insertAt(int index, Object component) {
        // An index inside the list replaces the child there rather than shifting the rest, and any
        // index at or past the end appends; e.g. insertAt(7, c) on three children puts c at index
        // 3.
        if (index < children.size()) {
            children.set(index, component);
        } else {
            children.add(component);
        }
        invalidate();
    }
}
