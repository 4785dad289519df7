/*
 * Three-way text anchor, with a converter from other enum types by constant name. of maps the
 * names Center and Middle to Center, and End and Right to End; every other name, including Left
 * and Start, maps to Start. A non-enum value or null also gives Start, so of never returns null.
 */
package unnamed;

/**
 * Horizontal anchor of drawn text: the text starts at, is centred on, or ends at its x. The same
 * anchor is named {@link TextAnchor}, {@link TextAlign} and {@link HorizontalAlign} in other
 * files; {@link #of} turns any of them into this one.
 */
public enum HAlign {
    Start,
    Center,
    End;

    /** The anchor an alias constant stands for (by name; Left = Start, Right = End); null gives Start. */
    public static HAlign of(Object anchor) {
        if (anchor instanceof HAlign) {
            return (HAlign) anchor;
        }
        if (anchor instanceof Enum) {
            switch (((Enum) anchor).name()) {
                case "Center":
                case "Middle":
                    return Center;
                case "End":
                case "Right":
                    return End;
                default:
                    return Start;
            }
        }
        return Start;
    }
}
