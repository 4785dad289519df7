/*
 * Adds no behavior: it passes the command list straight to PathShape.
 */
package unnamed;

import java.util.List;

/** A path under the name some files use; it is a {@link PathShape}. */
public class VectorPath extends PathShape {
    public VectorPath(List commands) {
        super(commands);
    }
}
