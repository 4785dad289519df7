/*
 * Stores a source, a wanted answer and a predicate; nothing is evaluated until iteration starts.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * A lazily filtered sequence (Kotlin's filter/filterNot): the elements of source for which
 * predicate answers sendWhen, in order. Iterate with {@link FilteredIterator}.
 */
public final class FilteredSequence implements Sequence {
    public final Sequence source;
    public final boolean sendWhen;
    public final Function1 predicate;

    public FilteredSequence(Sequence source, boolean sendWhen, Function1 predicate) {
        this.source = source;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return new FilteredIterator(this);
    }
}
