/*
 * Lists the four arrow-end combinations. of() converts other enums by constant name, and two
 * predicates report which ends draw a head.
 */
package unnamed;

/**
 * Which ends of an edge carry an arrow head: none, the target end, the source end, or both.
 * {@link ArrowMode} and {@link RelationDirection} are the same set under other names.
 */
public enum ArrowDirection {
    None,
    ToOnly,
    FromOnly,
    Both;

    public static ArrowDirection of(Object arrow) {
        if (arrow instanceof ArrowDirection) {
            return (ArrowDirection) arrow;
        }
        // Other enums are matched by constant name, so ArrowMode.Both maps to Both; names missing
        // from this enum fall through.
        if (arrow instanceof Enum) {
            for (ArrowDirection a : values()) {
                if (a.name().equals(((Enum) arrow).name())) {
                    return a;
                }
            }
        }
        // Null, non-enum input and unmatched names all default to ToOnly.
        return ToOnly;
    }

    public final boolean hasHeadAtTarget() {
        return this == ToOnly || this == Both;
    }

    public final boolean hasHeadAtSource() {
        return this == FromOnly || this == Both;
    }
}
