/*
 * Function object whose f returns the iterator of an IterableSource; ITERATOR is the shared
 * instance and passes the name and JVM descriptor of iterator() to its superclass.
 */
package unnamed;

public final class IteratorReference extends an1 implements lm1 {
    public static final IteratorReference ITERATOR = new IteratorReference(1, IterableSource.class, "iterator", "iterator()Ljava/util/Iterator;", 0);

    @Override
    public final Object f(Object obj) {
        // Any argument that is not an IterableSource throws ClassCastException.
        IterableSource iterableSource = (IterableSource) obj;
        return iterableSource.iterator();
    }

    public IteratorReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
