/*
 * Declares the one measuring call plus two static adapters that turn default-mask calls into it;
 * each mask bit marks a parameter the caller left at its default, and the adapter substitutes that
 * default before calling measure.
 */
package unnamed;

/**
 * The text measurer (Compose's TextMeasurer) under its short name; the measurers are
 * {@link InsetsState}s. b and a are TextMeasurer.measure's static forms with Kotlin defaults
 * (annotated text and String text); the styles are {@link TextStyleSpec}s under the name nc5.
 */
public interface zb5 {
    TextLayoutResult measure(CharSequence text, TextStyleSpec style, boolean softWrap, int maxLines, long constraints,
            Density densityOverride);

    /**
     * measure(text, style, overflow, softWrap, maxLines, constraints, layoutDirection, density,
     * fontFamilyResolver): overflow is not drawn (no ellipsis); a non-null density overrides the measurer's.
     */
    static TextLayoutResult b(zb5 measurer, CharSequence text, nc5 style, int overflow, boolean softWrap, int maxLines,
            long constraints, Object layoutDirection, Object density, Object fontResolver, int mask) {
        // Only a ScreenDensity is converted; any other density, or null, passes null so the
        // measurer keeps its own.
        Density d = density instanceof ScreenDensity ? InsetsState.toDensity((ScreenDensity) density) : null;
        // Bit 8 forces soft wrap on, bit 16 lifts the line limit to Integer.MAX_VALUE and bit 64
        // swaps in qj0.b(0, 0, 0, 15) for constraints; mask 24, for example, measures wrapped with
        // no line limit.
        return measurer.measure(text, (TextStyleSpec) style, (mask & 8) != 0 || softWrap, (mask & 16) != 0 ? Integer.MAX_VALUE : maxLines,
                (mask & 64) != 0 ? qj0.b(0, 0, 0, 15) : constraints, d);
    }

    /** measure(String, style) with defaults: soft wrap on, no line limit, unbounded unless constraints are given. */
    static TextLayoutResult a(zb5 measurer, String text, nc5 style, long constraints, int mask) {
        return measurer.measure(text, (TextStyleSpec) style, true, Integer.MAX_VALUE, (mask & 32) != 0 ? qj0.b(0, 0, 0, 15) : constraints, null);
    }
}
