/*
 * The defaults chain f to call and call to get. An implementer supplies only get and becomes
 * usable as an lm1.
 */
package unnamed;

/**
 * A one-receiver property (Kotlin's KProperty1) under its short name: get(receiver) reads it; as a
 * Kotlin function of the receiver (lm1's f, also named call) it is that read.
 */
public interface l82 extends lm1 {
    Object get(Object receiver);

    default Object call(Object receiver) {
        return get(receiver);
    }

    @Override
    default Object f(Object receiver) {
        return call(receiver);
    }
}
