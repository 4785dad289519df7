/*
 * Block holding a widget's name and attribute map, with the id passed to BlockBase; the map is
 * stored as given.
 */
package unnamed;

import java.util.Map;

/** An embedded widget block: its name and attributes. */
public class WidgetBlock extends BlockBase {
    public final String name;
    public final Map attributes;

    public WidgetBlock(NodeId id, String name, Map attributes) {
        super(id);
        this.name = name;
        this.attributes = attributes;
    }
}
