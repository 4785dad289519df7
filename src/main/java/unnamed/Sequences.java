package unnamed;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Kotlin sequence helpers (grab-bag: add the members your files call). */
public final class Sequences {
    private Sequences() {
    }

    /** The elements' texts joined with separator (Kotlin's joinToString with the other defaults). */
    public static String joinToString(Sequence sequence, String separator) {
        return SequencesKt.joinToString(sequence, separator, "", "", -1, "...", null);
    }
}
