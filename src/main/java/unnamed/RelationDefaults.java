/*
 * Adds nothing to EdgeStyle: the constructor passes colour, width and dash list to it unchanged.
 */
package unnamed;

import java.util.List;

/** An edge style under the name the use-case layout uses; it is an {@link EdgeDefaults}. */
public class RelationDefaults extends EdgeStyle {
    public RelationDefaults(ColorValue color, Float width, List dash) {
        super(color, width, dash);
    }
}
