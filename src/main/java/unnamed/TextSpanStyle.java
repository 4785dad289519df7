/*
 * Mutable character style whose fields begin unset and are filled either by the masked constructor
 * or by layering: merge copies this style and lays another's set values over it, and copyOf gives
 * the independent copy it starts from. Equality compares all fourteen fields, while hashCode and
 * toString use a subset.
 */
package unnamed;

import java.util.Objects;

/**
 * Character styling (Compose's SpanStyle): colour, size, weight, style, family, letter spacing,
 * background, decoration ... Unset values are Unspecified / null and leave the style under it.
 */
public class TextSpanStyle {
    /**
     * Long fields use the Unspecified sentinels and object fields null to mean unset; merge treats
     * exactly these values as leaving what is under them.
     */
    public long color = ColorOps.Unspecified;
    public long fontSize = TextUnit.Unspecified;
    public Object fontWeight;
    public Object fontStyle;
    public Object fontSynthesis;
    public Object fontFamily;
    public String fontFeatureSettings;
    public long letterSpacing = TextUnit.Unspecified;
    public Object baselineShift;
    public Object textGeometricTransform;
    public Object localeList;
    public long background = ColorOps.Unspecified;
    public Object textDecoration;
    public Object shadow;

    public TextSpanStyle() {
    }

    /** Compose's SpanStyle(...) with defaults: bit i of {@code mask} set leaves argument i unset. */
    public TextSpanStyle(long color, long fontSize, Object fontWeight, Object fontStyle, Object fontSynthesis, Object fontFamily,
            String fontFeatureSettings, long letterSpacing, Object baselineShift, Object textGeometricTransform,
            Object localeList, long background, Object textDecoration, Object shadow, int mask) {
        // Bit i stands for argument i in declaration order: mask 3 leaves color and fontSize
        // Unspecified and stores every other argument, nulls included, which also count as unset.
        if ((mask & 1) == 0) this.color = color;
        if ((mask & 2) == 0) this.fontSize = fontSize;
        if ((mask & 4) == 0) this.fontWeight = fontWeight;
        if ((mask & 8) == 0) this.fontStyle = fontStyle;
        if ((mask & 16) == 0) this.fontSynthesis = fontSynthesis;
        if ((mask & 32) == 0) this.fontFamily = fontFamily;
        if ((mask & 64) == 0) this.fontFeatureSettings = fontFeatureSettings;
        if ((mask & 128) == 0) this.letterSpacing = letterSpacing;
        if ((mask & 256) == 0) this.baselineShift = baselineShift;
        if ((mask & 512) == 0) this.textGeometricTransform = textGeometricTransform;
        if ((mask & 1024) == 0) this.localeList = localeList;
        if ((mask & 2048) == 0) this.background = background;
        if ((mask & 4096) == 0) this.textDecoration = textDecoration;
        if ((mask & 8192) == 0) this.shadow = shadow;
    }

    /** This style with {@code other}'s set values on top. */
    public TextSpanStyle merge(TextSpanStyle other) {
        // Copying first means neither this nor other changes; a null other just yields the copy.
        TextSpanStyle r = copyOf();
        if (other == null) {
            return r;
        }
        // Each set value of other wins: a style with a font size merged with an other that sets
        // only a colour keeps its size and takes the colour.
        if (ColorOps.isSpecified(other.color)) r.color = other.color;
        if (TextUnit.isSpecified(other.fontSize)) r.fontSize = other.fontSize;
        if (other.fontWeight != null) r.fontWeight = other.fontWeight;
        if (other.fontStyle != null) r.fontStyle = other.fontStyle;
        if (other.fontSynthesis != null) r.fontSynthesis = other.fontSynthesis;
        if (other.fontFamily != null) r.fontFamily = other.fontFamily;
        if (other.fontFeatureSettings != null) r.fontFeatureSettings = other.fontFeatureSettings;
        if (TextUnit.isSpecified(other.letterSpacing)) r.letterSpacing = other.letterSpacing;
        if (other.baselineShift != null) r.baselineShift = other.baselineShift;
        if (other.textGeometricTransform != null) r.textGeometricTransform = other.textGeometricTransform;
        if (other.localeList != null) r.localeList = other.localeList;
        if (ColorOps.isSpecified(other.background)) r.background = other.background;
        if (other.textDecoration != null) r.textDecoration = other.textDecoration;
        if (other.shadow != null) r.shadow = other.shadow;
        return r;
    }

    public TextSpanStyle copyOf() {
        // Field-by-field copy: object values such as fontFamily and shadow are shared, not cloned.
        TextSpanStyle r = new TextSpanStyle();
        r.color = color;
        r.fontSize = fontSize;
        r.fontWeight = fontWeight;
        r.fontStyle = fontStyle;
        r.fontSynthesis = fontSynthesis;
        r.fontFamily = fontFamily;
        r.fontFeatureSettings = fontFeatureSettings;
        r.letterSpacing = letterSpacing;
        r.baselineShift = baselineShift;
        r.textGeometricTransform = textGeometricTransform;
        r.localeList = localeList;
        r.background = background;
        r.textDecoration = textDecoration;
        r.shadow = shadow;
        return r;
    }

    /** Whether drawing with {@code other} would look the same (colour, decoration, shadow, background aside from layout). */
    public boolean equalsTo(TextSpanStyle other) {
        // Defers to equals, so all fourteen fields must match.
        return equals(other);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TextSpanStyle)) {
            return false;
        }
        TextSpanStyle s = (TextSpanStyle) o;
        // Longs compare with ==, so two Unspecified values are equal; object fields use
        // Objects.equals, and a subclass instance can equal a plain style.
        return color == s.color && fontSize == s.fontSize && Objects.equals(fontWeight, s.fontWeight)
                && Objects.equals(fontStyle, s.fontStyle) && Objects.equals(fontSynthesis, s.fontSynthesis)
                && Objects.equals(fontFamily, s.fontFamily) && Objects.equals(fontFeatureSettings, s.fontFeatureSettings)
                && letterSpacing == s.letterSpacing && Objects.equals(baselineShift, s.baselineShift)
                && Objects.equals(textGeometricTransform, s.textGeometricTransform) && Objects.equals(localeList, s.localeList)
                && background == s.background && Objects.equals(textDecoration, s.textDecoration) && Objects.equals(shadow, s.shadow);
    }

    @Override
    public int hashCode() {
        // Hashes eight of the fields equals compares, which keeps equal styles hashing alike;
        // styles differing only in, say, shadow share a hash.
        return Objects.hash(color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, background, textDecoration);
    }

    @Override
    public String toString() {
        // Colours and text units are formatted through ColorOps.describe and TextUnit.describe;
        // six fields, such as shadow and localeList, are left out.
        return "SpanStyle(color=" + ColorOps.describe(color) + ", fontSize=" + TextUnit.describe(fontSize) + ", fontWeight="
                + fontWeight + ", fontStyle=" + fontStyle + ", fontFamily=" + fontFamily + ", letterSpacing="
                + TextUnit.describe(letterSpacing) + ", background=" + ColorOps.describe(background) + ", textDecoration="
                + textDecoration + ")";
    }
}
