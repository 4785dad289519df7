/*
 * Combines two unwrapped spans into a long through overlap. It prefers the first span when that
 * one is an ArraySpan, and XORs the result with a fixed constant when only the second one is.
 */
package unnamed;

public interface SpanResolver {
    default long resolveSpan(Span span, Span other) {
        Span first = unwrap(span);
        Span second = unwrap(other);
        boolean isArraySpan = first instanceof ArraySpan;
        if (isArraySpan) {
            return ((ArraySpan) first).overlap(second, 0L, true);
        }
        if (second instanceof ArraySpan) {
            return ((ArraySpan) second).overlap(first, 0L, true) ^ (-9223372034707292160L);
        }
        return first.overlap(first, 0L, true);
    }

    Span unwrap(Span span);
}
