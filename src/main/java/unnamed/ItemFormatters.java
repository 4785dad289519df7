/*
 * Holds one shared transform; PLAIN uses String.valueOf, so a null item becomes "null" and does
 * not throw.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** joinToString transforms of the PlantUML settings: PLAIN writes an item as its text (a node id). */
public final class ItemFormatters {
    public static final Function1 PLAIN = new Function1() {
        @Override
        public Object invoke(Object item) {
            return String.valueOf(item);
        }
    };

    private ItemFormatters() {
    }
}
