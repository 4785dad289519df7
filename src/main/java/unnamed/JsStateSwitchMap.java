/*
 * Maps StateKind ordinals to the case numbers of a switch over StateKind, filled once when the
 * class loads; ordinals 1 and 2 map to 3 and 2.
 */
package unnamed;

public abstract class JsStateSwitchMap {
    public static final int[] $SwitchMap$unnamed$StateKind = new int[StateKind.values().length];

    static {
        // Indexes are StateKind ordinals; values are 1-based case labels.
        int[] mapping = $SwitchMap$unnamed$StateKind;
        try {
            // Each entry is set in its own try, so a NoSuchFieldError skips only that entry.
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
