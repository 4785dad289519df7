/*
 * Lets a context element supply kotlin's fold and plus under the CoroutineContext interface. The
 * kotlin fold calls operation once with the initial value and this element, which is the fold of a
 * one-element context; plus goes to kotlin's DefaultImpls, so merging follows the standard rules.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine context element (kotlin CoroutineContext.Element) under the files' name. Its fold
 * takes the operation first (fold(operation, initial)); the kotlin fold and plus come from it.
 */
public interface ContextElement extends CoroutineContext.Element, Repository {

    /** Folds this element: operation(initial, this). */
    Object fold(LayoutStage operation, Object initial);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    default <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return (R) ((Function2) operation).invoke(initial, this);
    }

    @Override
    default CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.DefaultImpls.plus(this, context);
    }
}
