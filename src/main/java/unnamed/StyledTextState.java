/*
 * Holds an optional laid-out paragraph whose style carries a direction code. The paragraph field
 * is mutable and may be replaced or set to null, and a paragraph's style may itself be null, so
 * readers must check both before reading directionCode.
 */
package unnamed;

/**
 * What a styled text knows about its paragraph: {@link #paragraph} (null when none is laid out)
 * and its style's text direction (a DirectionValue code).
 */
public final class StyledTextState {
    /** A laid-out paragraph's style. */
    public static final class Style {
        public final int directionCode;

        public Style(int directionCode) {
            this.directionCode = directionCode;
        }
    }

    /** A laid-out paragraph (its style may be unknown: null). */
    public static final class Paragraph {
        public final Style style;

        public Paragraph(Style style) {
            this.style = style;
        }
    }

    public Paragraph paragraph;

    public StyledTextState(Paragraph paragraph) {
        this.paragraph = paragraph;
    }
}
