/*
 * Pairs a structure's title with its segment list and returns the title through Keyed, so keyed
 * lookups find the structure by its title.
 */
package unnamed;

import java.util.*;

/** A packet structure: its title (the key) and segments. */
public class StructDef implements Keyed {
    public final String key;
    public final List segments;

    public StructDef(String key, List segments) {
        this.key = key;
        this.segments = segments;
    }

    @Override
    public String getKey() {
        return this.key;
    }
}
