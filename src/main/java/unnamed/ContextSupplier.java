package unnamed;

import kotlin.jvm.functions.Function0;

/** A Kotlin function object without arguments whose method is named getCurrentContext here. */
public interface ContextSupplier extends Function0<Object> {
    Object getCurrentContext();

    @Override
    default Object invoke() {
        return getCurrentContext();
    }
}
