/*
 * Sorts map entries of scenes by the z-index stored for each entry's key, lowest first.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

/** Orders the display's scene entries (key: the scene's (class, key) pair), by kind: 5 by z-index, lowest first. */
@SuppressWarnings("rawtypes")
public final class SceneOrderComparator implements Comparator {
    public final int kind;
    public final KeyFloatMap zIndices;

    public SceneOrderComparator(int kind, KeyFloatMap zIndices) {
        this.kind = kind;
        this.zIndices = zIndices;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind != 5) {
            throw new IllegalStateException("SceneOrderComparator kind " + kind);
        }
        // Keys with no stored z-index count as 0. Float.compare gives a total order, including for
        // NaN.
        return Float.compare(zIndices.getOrDefault(((Map.Entry) a).getKey(), 0f),
                zIndices.getOrDefault(((Map.Entry) b).getKey(), 0f));
    }
}
