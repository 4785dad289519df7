/*
 * Wraps two Kotlin sequence operations, fixing the arguments callers leave out.
 */
package unnamed;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Kotlin sequence helpers (grab-bag: add the members your files call). */
public final class Sequences {
    private Sequences() {
    }

    /** Kotlin mapNotNull: the non-null transform(element)s, lazily (a filter over the mapped sequence). (diag2) */
    public static FilteredSequence mapNotNull(Sequence sequence, kotlin.jvm.functions.Function1 transform) {
        // SequencesKt.map is lazy, so transform runs only as the returned sequence is iterated;
        // the predicate flags null mapped values.
        return new FilteredSequence(SequencesKt.map(sequence, transform), false, new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object item) {
                return item == null;
            }
        });
    }

    /** The elements' texts joined with separator (Kotlin's joinToString with the other defaults). */
    public static String joinToString(Sequence sequence, String separator) {
        // Empty prefix and postfix, limit -1 for no truncation so "..." never appears, and a null
        // transform so each element's toString is used; an empty sequence gives "".
        return SequencesKt.joinToString(sequence, separator, "", "", -1, "...", null);
    }
}
