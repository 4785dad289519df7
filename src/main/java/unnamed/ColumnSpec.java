/*
 * Maps a table delimiter cell to one of four shared alignment constants. Equality compares only
 * the alignment string, so a newly constructed spec equals the matching constant.
 */
package unnamed;

/** A table column's alignment: "left", "center", "right", or null when none is given. */
public final class ColumnSpec {
    public static final ColumnSpec NONE = new ColumnSpec(null);
    public static final ColumnSpec LEFT = new ColumnSpec("left");
    public static final ColumnSpec CENTER = new ColumnSpec("center");
    public static final ColumnSpec RIGHT = new ColumnSpec("right");

    public final String alignment;

    public ColumnSpec(String alignment) {
        this.alignment = alignment;
    }

    /** The spec for a delimiter cell such as ":---", "---:", ":---:" or "---". */
    public static ColumnSpec fromDelimiter(String cell) {
        String t = cell.trim();
        boolean left = t.startsWith(":");
        // Requiring a length over 1 keeps a lone ":" from counting as both ends, so it reads as
        // LEFT, not CENTER.
        boolean right = t.endsWith(":") && t.length() > 1;
        // For example " :-: " trims to ":-:" and gives CENTER, while "---:" gives RIGHT.
        if (left && right) {
            return CENTER;
        }
        if (right) {
            return RIGHT;
        }
        if (left) {
            return LEFT;
        }
        return NONE;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColumnSpec && java.util.Objects.equals(alignment, ((ColumnSpec) other).alignment);
    }

    @Override
    public int hashCode() {
        // A null alignment hashes to 0, consistent with equals treating two nulls as equal.
        return alignment == null ? 0 : alignment.hashCode();
    }

    @Override
    public String toString() {
        return "ColumnSpec(" + alignment + ")";
    }
}
