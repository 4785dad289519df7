/*
 * Wraps a me1 sequence's iterator and forwards hasNext and next unchanged; remove keeps Iterator's
 * default, which throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

/** An iterator over a sequence of matches (me1). */
public final class zn1 implements Iterator<Object> {
    private final Iterator<cu2> it;

    public zn1(me1 sequence) {
        this.it = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return it.hasNext();
    }

    @Override
    public Object next() {
        return it.next();
    }
}
