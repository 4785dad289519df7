/*
 * Holds a custom block's mirrored name and attributes. They start as an empty name and an empty
 * insertion-ordered map, so an unmirrored block reads as empty, not null.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A named custom block as the render-model builder names it (md's CustomBlock extends it): i its
 * name, j its attributes; e() its child blocks.
 * Mirror fields are set from md's fields by bf0.mirror (see bf0.of).
 */
public class by0 extends wj0 {
    public String i = "";
    public Map j = new LinkedHashMap();

    public by0() {
    }
}
