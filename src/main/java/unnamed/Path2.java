/*
 * Only passes the command list to PathShape and adds no behaviour.
 */
package unnamed;

import java.util.List;

/** A path under the name some files use; it is a {@link PathShape}. */
public class Path2 extends PathShape {
    public Path2(List commands) {
        super(commands);
    }
}
