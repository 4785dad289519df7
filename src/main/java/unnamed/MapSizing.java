/*
 * Exposes MapUtil's capacity rule as a plain static call. The public constructor makes an instance
 * that holds no state.
 */
package unnamed;

/** Map sizing helpers (grab-bag). Members are added by whoever needs one. */
public class MapSizing {
    public MapSizing() {
    }

    /** The HashMap capacity that holds expectedSize entries without rehashing (Kotlin mapCapacity). */
    public static int mapCapacity(int expectedSize) {
        return MapUtil.mapCapacity(expectedSize);
    }
}
