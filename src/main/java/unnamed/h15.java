/*
 * A wj0 node with a mutable attribute map and a class list, both starting empty; i() returns the
 * list itself rather than a copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A styled span as the render-model builder names it (md's StyledNode extends it): i its
 * attributes ("style", "id" ...), i() its classes; e() its inlines.
 * Mirror fields are set from md's fields by bf0.mirror (see bf0.of).
 */
public class h15 extends wj0 {
    public Map i = new LinkedHashMap();
    public List classList = new ArrayList();

    public h15() {
    }

    public List i() {
        return classList;
    }
}
