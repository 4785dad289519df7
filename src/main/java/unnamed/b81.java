/*
 * An empty read-only set: iteration yields nothing and size is zero, and AbstractSet derives
 * contains, equals and hashCode from those.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/**
 * The empty set under its short name (Kotlin's EmptySet): a is the one instance (what emptySet()
 * returns). It is a read-only Set, so b81.a goes wherever a Set does.
 */
public final class b81 extends AbstractSet<Object> implements java.io.Serializable {
    public static final b81 a = new b81();

    /**
     * Private, so callers reach the set through a.
     */
    private b81() {
    }

    @Override
    public Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }
}
