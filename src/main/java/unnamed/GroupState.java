/*
 * A group being built during parsing: id and name are fixed, colour and description may be set
 * later, and members keeps ids in insertion order while dropping duplicates.
 */
package unnamed;

import java.util.LinkedHashSet;

/** A group of a PlantUML nwdiag: its cluster id, name, colour, description and member node ids (NodeId). */
public final class GroupState {
    public final String id;
    public final String name;
    public String color;
    public String description;
    public final LinkedHashSet members = new LinkedHashSet();

    public GroupState(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
