/*
 * invoke forwards to get, so any implementation can be passed wherever a kotlin Function0 is
 * expected.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A function of no arguments (kotlin Function0) under the name whose callers call get().
 */
public interface ImageStore extends Function0<Object> {

    Object get();

    @Override
    default Object invoke() {
        return get();
    }
}
