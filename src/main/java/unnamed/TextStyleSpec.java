/*
 * Holds one text style as a character part plus paragraph fields, where every field has an unset
 * value (TEXT_ALIGN_UNSPECIFIED, TextUnit.Unspecified, null or 0) that lets the style beneath show
 * through. Styles are built by the masked constructor, derived with copy, and layered with merge.
 * copy and copyOf always return new objects. merge builds a new one unless there is nothing to
 * apply, in which case it hands back the receiver itself. copyOf is the shared path: it copies the
 * span and carries every paragraph field across, so a copy's span can be changed without touching
 * the source.
 */
package unnamed;

import java.util.Objects;

/**
 * Text styling (Compose's TextStyle): the character part ({@link #spanStyle}) and the paragraph
 * part (alignment, direction, line height ...). Unset values leave the style under it.
 * Constructor and {@link #copy} take Compose's default masks: bit i set leaves Compose's argument i
 * unset (color 0, fontSize 1, fontWeight 2, fontStyle 3, fontFamily 5, letterSpacing 7,
 * textDecoration 12, textAlign 15, textDirection 16, lineHeight 17).
 */
public class TextStyleSpec implements TextAppearance, nc5, StyleValue {
    /**
     * Unset marker for both textAlign and textDirection; merge treats only this value as unset, so
     * 0 counts as a real setting that overrides.
     */
    public static final int TEXT_ALIGN_UNSPECIFIED = Integer.MIN_VALUE;
    /**
     * Shared empty style; merge checks for it by identity, so an equal but separate empty style
     * still goes through the full merge.
     */
    public static final TextStyleSpec Default = new TextStyleSpec();

    /**
     * Each style keeps its own span: the span constructor stores span.copyOf(), never the object
     * it was given.
     */
    public TextSpanStyle spanStyle = new TextSpanStyle();
    public int textAlign = TEXT_ALIGN_UNSPECIFIED;
    public int textDirection = TEXT_ALIGN_UNSPECIFIED;
    /**
     * A packed TextUnit; unset when its unit type is unspecified, whatever the low bits hold.
     */
    public long lineHeight = TextUnit.Unspecified;
    public Object textIndent;
    public Object platformStyle;
    public Object lineHeightStyle;
    /**
     * For lineBreak and hyphens, 0 is the unset value that merge passes over.
     */
    public int lineBreak;
    public int hyphens;

    public TextStyleSpec() {
    }

    /** Compose's TextStyle(color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textAlign, textDirection, lineHeight) with a default mask. */
    public TextStyleSpec(long color, long fontSize, Object fontWeight, Object fontStyle, Object fontFamily, long letterSpacing,
            int textAlign, int textDirection, long lineHeight, int mask) {
        // Each clear mask bit stores that argument. For example, mask 0x20000 stores everything
        // except lineHeight, which stays TextUnit.Unspecified. This constructor has no
        // textDecoration slot.
        if ((mask & 1) == 0) spanStyle.color = color;
        if ((mask & 2) == 0) spanStyle.fontSize = fontSize;
        if ((mask & 4) == 0) spanStyle.fontWeight = fontWeight;
        if ((mask & 8) == 0) spanStyle.fontStyle = fontStyle;
        if ((mask & 32) == 0) spanStyle.fontFamily = fontFamily;
        if ((mask & 128) == 0) spanStyle.letterSpacing = letterSpacing;
        if ((mask & 0x8000) == 0) this.textAlign = textAlign;
        if ((mask & 0x10000) == 0) this.textDirection = textDirection;
        if ((mask & 0x20000) == 0) this.lineHeight = lineHeight;
    }

    public TextStyleSpec(TextSpanStyle span) {
        // A null span gives a fresh empty span rather than a null field, so the getters never hit
        // a null spanStyle.
        this.spanStyle = span != null ? span.copyOf() : new TextSpanStyle();
    }

    /** Same as {@link #copy} (scr). */
    public static TextStyleSpec derive(TextStyleSpec base, long color, long fontSize, Object fontWeight, Object fontStyle,
            Object fontFamily, long letterSpacing, Object textDecoration, int textAlign, long lineHeight, Object lineHeightStyle,
            Object platformStyle, int mask) {
        return copy(base, color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
                lineHeightStyle, platformStyle, mask);
    }

    /** Compose's TextStyle.copy with a default mask (bit set: keep {@code base}'s value). */
    public static TextStyleSpec copy(TextStyleSpec base, long color, long fontSize, Object fontWeight, Object fontStyle,
            Object fontFamily, long letterSpacing, Object textDecoration, int textAlign, long lineHeight, Object lineHeightStyle,
            Object platformStyle, int mask) {
        // Starts from a copy, so base is never changed; textDirection, textIndent, lineBreak and
        // hyphens always come from base.
        TextStyleSpec r = base.copyOf();
        // Example: mask 0x1FFFFE has only bit 0 clear, so only color is replaced and every other
        // value is kept from base.
        if ((mask & 1) == 0) r.spanStyle.color = color;
        if ((mask & 2) == 0) r.spanStyle.fontSize = fontSize;
        if ((mask & 4) == 0) r.spanStyle.fontWeight = fontWeight;
        if ((mask & 8) == 0) r.spanStyle.fontStyle = fontStyle;
        if ((mask & 32) == 0) r.spanStyle.fontFamily = fontFamily;
        if ((mask & 128) == 0) r.spanStyle.letterSpacing = letterSpacing;
        if ((mask & 0x1000) == 0) r.spanStyle.textDecoration = textDecoration;
        if ((mask & 0x8000) == 0) r.textAlign = textAlign;
        if ((mask & 0x20000) == 0) r.lineHeight = lineHeight;
        if ((mask & 0x100000) == 0) r.lineHeightStyle = lineHeightStyle;
        if ((mask & 0x80000) == 0) r.platformStyle = platformStyle;
        return r;
    }

    public TextStyleSpec copyOf() {
        // Only the span is copied; textIndent, platformStyle and lineHeightStyle are shared
        // references with the source.
        TextStyleSpec r = new TextStyleSpec(spanStyle);
        r.textAlign = textAlign;
        r.textDirection = textDirection;
        r.lineHeight = lineHeight;
        r.textIndent = textIndent;
        r.platformStyle = platformStyle;
        r.lineHeightStyle = lineHeightStyle;
        r.lineBreak = lineBreak;
        r.hyphens = hyphens;
        return r;
    }

    /** This style with {@code other}'s set values on top. */
    public TextStyleSpec merge(TextStyleSpec other) {
        // Returns the receiver itself, not a copy, so callers must not mutate the result expecting
        // this to stay unchanged.
        if (other == null || other == Default) {
            return this;
        }
        // The span parts are combined by TextSpanStyle.merge; for each paragraph field below,
        // other's value wins whenever it is set. Example: this lineHeight sp(20) and other
        // Unspecified gives sp(20).
        TextStyleSpec r = new TextStyleSpec(spanStyle.merge(other.spanStyle));
        r.textAlign = other.textAlign != TEXT_ALIGN_UNSPECIFIED ? other.textAlign : textAlign;
        r.textDirection = other.textDirection != TEXT_ALIGN_UNSPECIFIED ? other.textDirection : textDirection;
        r.lineHeight = TextUnit.isSpecified(other.lineHeight) ? other.lineHeight : lineHeight;
        r.textIndent = other.textIndent != null ? other.textIndent : textIndent;
        r.platformStyle = other.platformStyle != null ? other.platformStyle : platformStyle;
        r.lineHeightStyle = other.lineHeightStyle != null ? other.lineHeightStyle : lineHeightStyle;
        r.lineBreak = other.lineBreak != 0 ? other.lineBreak : lineBreak;
        r.hyphens = other.hyphens != 0 ? other.hyphens : hyphens;
        return r;
    }

    public long getColor() {
        return spanStyle.color;
    }

    public long getFontSize() {
        return spanStyle.fontSize;
    }

    public Object getFontWeight() {
        return spanStyle.fontWeight;
    }

    public Object getFontFamily() {
        return spanStyle.fontFamily;
    }

    public long getLineHeight() {
        return lineHeight;
    }

    public int getTextAlign() {
        return textAlign;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TextStyleSpec)) {
            return false;
        }
        TextStyleSpec s = (TextStyleSpec) o;
        // lineHeight is compared as packed bits, so two Unspecified heights are equal even though
        // their float value is NaN.
        return spanStyle.equals(s.spanStyle) && textAlign == s.textAlign && textDirection == s.textDirection
                && lineHeight == s.lineHeight && Objects.equals(textIndent, s.textIndent)
                && Objects.equals(platformStyle, s.platformStyle) && Objects.equals(lineHeightStyle, s.lineHeightStyle)
                && lineBreak == s.lineBreak && hyphens == s.hyphens;
    }

    @Override
    public int hashCode() {
        // Hashes only a subset of the fields equals compares, which keeps equal styles hashing
        // equal.
        return Objects.hash(spanStyle, textAlign, textDirection, lineHeight, lineBreak, hyphens);
    }

    @Override
    public String toString() {
        // Shows only the span, the alignment and the line height; the other paragraph fields are
        // left out.
        return "TextStyle(" + spanStyle + ", textAlign=" + textAlign + ", lineHeight=" + TextUnit.describe(lineHeight) + ")";
    }


    /** The character part (read as `span` by some files). */
    public TextSpanStyle getSpan() {
        return spanStyle;
    }

    /** The paragraph part (textAlign, textDirection, lineHeight ...), which lives on the style itself. */
    public TextStyleSpec getParagraph() {
        // Returns this same object, so changing the result changes the style.
        return this;
    }

    /** The character part as a span style (Compose's TextStyle.spanStyle, Kotlin's {@code style.a}): a copy. (uh2) */
    public ww4 getA() {
        return ww4.of(spanStyle);
    }
}
