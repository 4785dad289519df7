/*
 * Holds a node's paint values, each stored once and exposed under alias fields that point at the
 * same object. The mask constructor nulls chosen values before delegating, orElse merges a style
 * with a fallback value by value into an ElementStyle, and equality, hashing and the text form use
 * only the four primary values.
 */
package unnamed;

import java.util.Objects;

/**
 * How a node is painted (the engine's NodeStyle): fill, stroke, stroke width and text colour,
 * each null when the theme decides. Each value goes by several names (fill/fillColor,
 * stroke/strokeColor/borderColor, strokeWidth/lineThickness, text/textColor). NodeStyle,
 * NodeDecoration and ElementStyle extend this class; the IR keeps node styles as
 * {@link ElementStyle} ({@link ElementStyle#of}) so a style reads under every name.
 */
public class ElementDecoration {
    /**
     * All four values are null, so each one is left to the theme.
     */
    public static final ElementDecoration DEFAULT_STYLE = new ElementDecoration(null, null, null, null);

    public final Color fill;
    public final Color fillColor;
    public final Color stroke;
    public final Color strokeColor;
    public final Color borderColor;
    public final Float strokeWidth;
    public final Float lineThickness;
    public final Color text;
    public final Color textColor;

    public ElementDecoration(ColorValue fill, ColorValue stroke, Float strokeWidth, ColorValue textColor) {
        // Color.of converts each ColorValue, and each alias is assigned the same resulting object,
        // so an alias never differs from its primary field.
        this.fill = Color.of(fill);
        this.fillColor = this.fill;
        this.stroke = Color.of(stroke);
        this.strokeColor = this.stroke;
        this.borderColor = this.stroke;
        this.strokeWidth = strokeWidth;
        this.lineThickness = strokeWidth;
        this.text = Color.of(textColor);
        this.textColor = this.text;
    }

    /** With a default mask: a set bit leaves that value null (1 fill, 2 stroke, 4 width, 8 text). */
    public ElementDecoration(ColorValue fill, ColorValue stroke, Float strokeWidth, ColorValue textColor, int mask) {
        // For mask 5 (bits 1 and 4) fill and stroke width are dropped while stroke and text colour
        // are kept; mask 0 keeps all four.
        this((mask & 1) != 0 ? null : fill, (mask & 2) != 0 ? null : stroke, (mask & 4) != 0 ? null : strokeWidth,
                (mask & 8) != 0 ? null : textColor);
    }

    /** The values of this style where set, else those of fallback. */
    public final ElementStyle orElse(ElementDecoration fallback) {
        // With no fallback the result is this style as an ElementStyle, with nothing merged.
        if (fallback == null) {
            return ElementStyle.of(this);
        }
        // Each value is chosen on its own: a style with only stroke set, over a fallback with fill
        // and stroke, takes the fallback's fill and its own stroke.
        return new ElementStyle(this.fill != null ? this.fill : fallback.fill, this.stroke != null ? this.stroke : fallback.stroke,
                this.strokeWidth != null ? this.strokeWidth : fallback.strokeWidth, this.text != null ? this.text : fallback.text);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ElementDecoration)) {
            return false;
        }
        ElementDecoration o = (ElementDecoration) other;
        return Objects.equals(this.fill, o.fill) && Objects.equals(this.stroke, o.stroke)
                && Objects.equals(this.strokeWidth, o.strokeWidth) && Objects.equals(this.text, o.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.fill, this.stroke, this.strokeWidth, this.text);
    }

    @Override
    public String toString() {
        return "NodeStyle(fill=" + this.fill + ", stroke=" + this.stroke + ", strokeWidth=" + this.strokeWidth
                + ", textColor=" + this.text + ")";
    }
}
