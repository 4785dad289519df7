/*
 * Describes a finished measurement; implementers must supply the width, the height and
 * placeChildren.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/** The outcome of one measurement (Compose's MeasureResult): size, alignment lines, placement. */
public interface MeasureResult {
    int getWidth();

    int getHeight();

    default Map getAlignmentLines() {
        // By default, an empty immutable map is returned, meaning the layout reports no alignment
        // lines.
        return Collections.emptyMap();
    }

    /** Places the children; the layout direction of the measurement decides relative placement. */
    void placeChildren();
}
