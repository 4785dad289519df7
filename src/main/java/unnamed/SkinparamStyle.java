/*
 * Extends DiagramStyle and exposes the inherited properties object, typed as a Map, under the name
 * entries.
 */
package unnamed;

import java.util.Map;

/** Style hints under the name the PlantUML object parser uses (a {@link DiagramStyle}); entries is the settings map. */
public class SkinparamStyle extends DiagramStyle {
    public final Map entries;

    public SkinparamStyle(Object direction, Object properties, int mask) {
        super(direction, properties, mask);
        // entries is the same object as properties, not a copy, so a change made through either
        // name is seen through both.
        this.entries = this.properties;
    }
}
