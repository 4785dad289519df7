/*
 * Collects one nwdiag network as the parser reads it. The id and name are fixed; the other details
 * can be set later.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/** A network of a PlantUML nwdiag: its cluster id, name, description, address, member node ids (NodeId) and groups. */
public final class NetworkState {
    public final String id;
    public final String name;
    public String description;
    public String address;
    public String color;
    /**
     * A LinkedHashSet keeps members in the order they were added and drops repeated node ids.
     */
    public final LinkedHashSet members = new LinkedHashSet();
    public final ArrayList groups = new ArrayList();

    public NetworkState(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
