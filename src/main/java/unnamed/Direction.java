/*
 * Names the four layout flows and reads them from text, where "TD" is a second spelling of top to
 * bottom.
 */
package unnamed;

/** The flow direction of a graph layout: top to bottom, left to right, bottom to top, right to left. */
public enum Direction {
    TB,
    LR,
    BT,
    RL;

    public final boolean isHorizontal() {
        return this == LR || this == RL;
    }

    /** "TB"/"TD", "LR", "BT", "RL" (any case); anything else gives null. */
    public static Direction parse(String text) {
        if (text == null) {
            return null;
        }
        // Trimming and uppercasing let " lr " and "td" match. Locale.ROOT keeps the case mapping
        // the same whatever the device locale is.
        switch (text.trim().toUpperCase(java.util.Locale.ROOT)) {
            case "TB":
            case "TD":
                return TB;
            case "LR":
                return LR;
            case "BT":
                return BT;
            case "RL":
                return RL;
            default:
                return null;
        }
    }
}
