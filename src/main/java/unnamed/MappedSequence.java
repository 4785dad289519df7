/*
 * Applies transform to each source element only when next() reaches it, so elements that are never
 * requested are never transformed. Each call to iterator() starts a new source iterator, so the
 * sequence can be iterated again if source allows it.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * A lazily mapped sequence (Kotlin's TransformingSequence): each element of source passed through
 * transform when iterated. kind tags the use site.
 */
public final class MappedSequence implements Sequence {
    public final Sequence source;
    public final Function1 transform;
    public final int kind;

    public MappedSequence(Sequence source, Function1 transform, int kind) {
        this.source = source;
        this.transform = transform;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        Iterator inner = source.iterator();
        // remove is not overridden, so Iterator's default remove throws
        // UnsupportedOperationException.
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return inner.hasNext();
            }

            @Override
            public Object next() {
                return transform.invoke(inner.next());
            }
        };
    }
}
