/*
 * Builds a text style by copying a base style's span and then overriding its font size, with each
 * step switched off by its own bit of mask.
 */
package unnamed;

/**
 * The text style of a code label (ComposeUtilKt.TextLabel): a base style (a TextStyleSpec, e.g. the
 * markdown theme's code block style) at a given font size (packed TextUnit). mask: Kotlin's
 * default-arguments mask (bit 0: keep the base's size, bit 1: no base).
 */
public final class CodeTextStyle extends TextStyleSpec {
    public CodeTextStyle(long fontSize, Object baseStyle, int mask) {
        // The base span is used only when bit 1 is clear and baseStyle really is a TextStyleSpec;
        // otherwise super gets null, e.g. mask 2 gives no base.
        super((mask & 2) == 0 && baseStyle instanceof TextStyleSpec ? ((TextStyleSpec) baseStyle).getSpan() : null);
        // With mask 0 the given size replaces the base's; with mask 1 the base's size stays.
        if ((mask & 1) == 0) {
            spanStyle.fontSize = fontSize;
        }
    }
}
