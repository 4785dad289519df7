/*
 * Names the ways an edge's line is drawn, and converts other enums to these by name.
 */
package unnamed;

/** How an edge's line is drawn. {@link LineStyle} is the same set under another name ({@link #of} maps it). */
public enum LineStyleKind {
    Solid,
    Dashed,
    Dotted,
    Thick,
    Invisible;

    /**
     * Returns the argument as is when it is already a LineStyleKind, else the constant whose name
     * matches the enum's name ignoring case (LineStyle.Dashed gives Dashed); null, non-enum values
     * and unmatched names give Solid.
     */
    public static LineStyleKind of(Object kind) {
        if (kind instanceof LineStyleKind) {
            return (LineStyleKind) kind;
        }
        if (kind instanceof Enum) {
            for (LineStyleKind k : values()) {
                if (k.name().equalsIgnoreCase(((Enum) kind).name())) {
                    return k;
                }
            }
        }
        return Solid;
    }
}
