/*
 * A null list becomes a new empty ArrayList, so keyers is never null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The image loader's registered components (Coil's ComponentRegistry): keyers as Pair(Keyer, data class). */
public final class ImageComponents {
    public final List keyers;

    public ImageComponents(List keyers) {
        this.keyers = keyers != null ? keyers : new ArrayList();
    }
}
