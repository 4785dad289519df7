/*
 * A Kotlin Sequence that, for kind 3, hands out StringsKt.lineSequence iterators over text.
 */
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

/**
 * Text sequences by kind. 3: the lines of a text (Kotlin's lineSequence: split at \r\n, \n, \r;
 * a trailing line end gives a last empty line).
 */
public final class LineSequence implements Sequence {
    public final int kind;
    public final CharSequence text;

    public LineSequence(int kind, CharSequence text) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public Iterator iterator() {
        // Only kind 3 is handled; any other kind throws on each iterator call, not at
        // construction.
        if (kind != 3) {
            throw new IllegalStateException("LineSequence kind " + kind);
        }
        // A fresh iterator is built on every call, so the sequence can be iterated more than once.
        return StringsKt.lineSequence(text).iterator();
    }
}
