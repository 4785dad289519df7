/*
 * Has one abstract method, so a lambda or a method reference can implement it.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A suspend function of a text and a callback whose continuation frame is SuspendCallState: process runs it (or continues it from that frame) and returns its result or COROUTINE_SUSPENDED.
 */
public interface SuspendCallback {

    Object process(String text, Callback callback, Continuation continuation);
}
