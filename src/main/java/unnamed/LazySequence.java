/*
 * Adapts an Iterable to a Kotlin sequence without buffering any elements.
 */
package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;

/** An Iterable seen as a lazy Kotlin sequence (Kotlin's asSequence()); each iteration walks the source again. */
public final class LazySequence implements Sequence {
    public final Iterable source;

    public LazySequence(Iterable source) {
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        // Nothing is cached, so a source that yields only one iterator makes a sequence that can
        // be walked only once.
        return this.source.iterator();
    }
}
