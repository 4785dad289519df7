/*
 * Passes key, name and attributes to WidgetBlock and keeps the given child list object itself, not
 * a copy.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/** A render-model custom block: laid out as a widget of its name and attributes; its child blocks are kept. */
public class cy0 extends WidgetBlock {
    public final List children;

    public cy0(d94 key, String name, Map attributes, List children) {
        super(key, name, attributes);
        this.children = children;
    }
}
