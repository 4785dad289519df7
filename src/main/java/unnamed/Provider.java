package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A Kotlin function object without arguments (kotlin Function0). The files implement its one
 * method under many names (invoke, execute, create, provide, run, get, call, compute): each name
 * calls the next one, round to invoke, so a class overrides exactly one of them and every name
 * reaches it.
 */
public interface Provider extends Function0 {

    @Override
    default Object invoke() {
        return execute();
    }

    default Object execute() {
        return create();
    }

    default Object create() {
        return provide();
    }

    default Object provide() {
        return run();
    }

    default Object run() {
        return get();
    }

    default Object get() {
        return call();
    }

    default Object call() {
        return compute();
    }

    default Object compute() {
        return invoke();
    }
}
