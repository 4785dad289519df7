/*
 * Passes its key to AbstractCoroutineContextElement, which lets the element be found in a context
 * under that key.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * Base of a coroutine context element stored under key (kotlin AbstractCoroutineContextElement).
 */
public abstract class n1 extends AbstractCoroutineContextElement {

    public n1(CoroutineContext.Key key) {
        super(key);
    }
}
