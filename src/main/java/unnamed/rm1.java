/*
 * Gives Function4 a short method name. invoke forwards its four arguments to k unchanged, so an
 * implementation writes only k and still passes as a Function4.
 */
package unnamed;

import kotlin.jvm.functions.Function4;

/**
 * A function of four arguments (kotlin Function4) under its short name: k is invoke. A lazy list's
 * per-index item content (item scope, index, composer, changed) is typed by it.
 */
@SuppressWarnings("rawtypes")
public interface rm1 extends Function4 {

    Object k(Object first, Object second, Object third, Object fourth);

    @Override
    default Object invoke(Object first, Object second, Object third, Object fourth) {
        return k(first, second, third, fourth);
    }
}
