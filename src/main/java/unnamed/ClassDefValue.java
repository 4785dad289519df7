/*
 * Stores a parsed style in which every field may be null to mean unset, and merges two styles
 * field by field. Colours are converted with Color.of on construction, and textColor is also
 * exposed as color. A null extra map becomes an empty map, so merge, equals and hashCode can use
 * it without null checks. merge builds a StyleProps from the overriding value where it is set and
 * from this value otherwise.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A parsed Mermaid style declaration ("fill:#f9f,stroke:#333,stroke-width:4px,color:#fff,
 * stroke-dasharray: 5 5,font-weight:bold"): each value null when not given; unknown properties
 * stay in {@link #extra} (name to raw value). {@link StyleProps} is the name the statement parser
 * uses; both are the same value.
 */
public class ClassDefValue {
    public final Color fill;
    public final Color stroke;
    public final Float strokeWidth;
    public final List dashArray;
    public final Color textColor;
    public final Color color;
    public final String fontFamily;
    public final Float fontSize;
    public final Integer fontWeight;
    public final Boolean italic;
    public final Map extra;

    public ClassDefValue(ColorValue fill, ColorValue stroke, Float strokeWidth, List dashArray, ColorValue textColor,
            String fontFamily, Float fontSize, Integer fontWeight, Boolean italic, Map extra) {
        this.fill = Color.of(fill);
        this.stroke = Color.of(stroke);
        this.strokeWidth = strokeWidth;
        this.dashArray = dashArray;
        this.textColor = Color.of(textColor);
        // color is the same reference as textColor, which is why equals, hashCode and merge use
        // only textColor.
        this.color = this.textColor;
        this.fontFamily = fontFamily;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.italic = italic;
        // Defaulting to the empty map lets merge copy extra and equals compare it without null
        // checks.
        this.extra = extra != null ? extra : Collections.emptyMap();
    }

    /** The values of over where set, else these. */
    public final StyleProps merge(ClassDefValue over) {
        // A null override returns this style unchanged, converted by StyleProps.of.
        if (over == null) {
            return StyleProps.of(this);
        }
        // Extra properties go into a fresh LinkedHashMap, this value's first and then over's. A
        // key in both therefore takes over's value: {a=1,b=2} merged with {b=3} gives {a=1,b=3}.
        java.util.LinkedHashMap ex = new java.util.LinkedHashMap(this.extra);
        ex.putAll(over.extra);
        // Each field takes over's value when it is non-null, else this one. For example, an
        // override with only fill set keeps every other field of this style.
        return new StyleProps(over.fill != null ? over.fill : this.fill, over.stroke != null ? over.stroke : this.stroke,
                over.strokeWidth != null ? over.strokeWidth : this.strokeWidth, over.dashArray != null ? over.dashArray : this.dashArray,
                over.textColor != null ? over.textColor : this.textColor, over.fontFamily != null ? over.fontFamily : this.fontFamily,
                over.fontSize != null ? over.fontSize : this.fontSize, over.fontWeight != null ? over.fontWeight : this.fontWeight,
                over.italic != null ? over.italic : this.italic, ex);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ClassDefValue)) {
            return false;
        }
        ClassDefValue o = (ClassDefValue) other;
        // extra is compared with equals directly because the constructor never leaves it null.
        return Objects.equals(this.fill, o.fill) && Objects.equals(this.stroke, o.stroke) && Objects.equals(this.strokeWidth, o.strokeWidth)
                && Objects.equals(this.dashArray, o.dashArray) && Objects.equals(this.textColor, o.textColor)
                && Objects.equals(this.fontFamily, o.fontFamily) && Objects.equals(this.fontSize, o.fontSize)
                && Objects.equals(this.fontWeight, o.fontWeight) && Objects.equals(this.italic, o.italic) && this.extra.equals(o.extra);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, keeping the two consistent.
        return Objects.hash(this.fill, this.stroke, this.strokeWidth, this.dashArray, this.textColor, this.fontFamily,
                this.fontSize, this.fontWeight, this.italic, this.extra);
    }

    @Override
    public String toString() {
        // Leaves out fontFamily, fontSize and italic, so two unequal values can print the same
        // text.
        return "StyleProps(fill=" + this.fill + ", stroke=" + this.stroke + ", strokeWidth=" + this.strokeWidth + ", dash="
                + this.dashArray + ", color=" + this.textColor + ", fontWeight=" + this.fontWeight + ", extra=" + this.extra + ")";
    }
}
