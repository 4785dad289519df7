/*
 * Passes its map and edge colour to StyleSheet and exposes the same map again as kinds. As a
 * result, kinds, styles, elements and byKind are one map, and a null map becomes the sheet's empty
 * map.
 */
package unnamed;

import java.util.Map;

/** The per-kind skin settings of a PlantUML component diagram and its edge colour: a {@link StyleSheet} whose map the component files read as kinds. */
public class StyleMap extends StyleSheet {
    public final Map kinds;

    public StyleMap(Map kinds, ColorValue edgeColor) {
        super(kinds, edgeColor);
        this.kinds = this.byKind;
    }
}
