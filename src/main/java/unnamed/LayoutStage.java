/*
 * Lets an implementing class supply either invoke or apply, each default forwarding to the other.
 * An implementing class has to override at least one of the two.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument Kotlin function object (kotlin Function2), e.g. a fold operation or a suspend
 * block taking a receiver and a continuation. The files implement its method as invoke or apply;
 * each calls the other, so a class overrides exactly one.
 */
public interface LayoutStage extends Function2 {

    @Override
    default Object invoke(Object first, Object second) {
        return apply(first, second);
    }

    default Object apply(Object first, Object second) {
        return invoke(first, second);
    }
}
