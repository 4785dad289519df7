/*
 * Lets short-named lambdas be passed wherever a Function0 is expected: invoke forwards to a, so
 * implementers write only a.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A function of no argument (kotlin Function0) under its short name: a is invoke. */
public interface am1 extends Function0 {

    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
