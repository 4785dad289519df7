/*
 * Satisfies Function1 through either invoke or apply, each default calling the other. An
 * implementer must override at least one of them.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A function of one argument (kotlin Function1) under the files' name. Implementers define either
 * invoke or apply (the diagram files' name for it); each default hands on to the other.
 */
@SuppressWarnings("rawtypes")
public interface UnaryFunction extends Function1 {
    @Override
    default Object invoke(Object arg) {
        return apply(arg);
    }

    default Object apply(Object arg) {
        return invoke(arg);
    }
}
