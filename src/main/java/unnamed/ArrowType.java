/*
 * Maps each extensible arrow to its display character, and to the ArrowKind constant with the same
 * name.
 */
package unnamed;

/** Extensible arrows (\\xrightarrow ... \\xmapsto); symbol is the arrow character, kind the same arrow as an ArrowKind. */
public enum ArrowType {
    RIGHT("\u2192"),
    LEFT("\u2190"),
    BOTH("\u2194"),
    HOOK_RIGHT("\u21aa"),
    HOOK_LEFT("\u21a9"),
    RIGHT_DOUBLE("\u21d2"),
    LEFT_DOUBLE("\u21d0"),
    BOTH_DOUBLE("\u21d4"),
    MAPSTO("\u21a6");

    public final String symbol;

    ArrowType(String symbol) {
        this.symbol = symbol;
    }

    public ArrowKind kind() {
        // The lookup is by constant name; if ArrowKind lacks a matching constant, valueOf throws
        // IllegalArgumentException.
        return ArrowKind.valueOf(name());
    }
}
