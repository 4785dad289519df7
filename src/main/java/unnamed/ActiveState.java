/*
 * deactivate takes a Continuation and returns Object, the Java form of a Kotlin suspend function,
 * so it may suspend instead of finishing at once.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Something shown that a block can take away again: a modal sheet's state ({@link mr4}) under the
 * name WebViewReloader's close-when-unflagged blocks use. isActive = shown; deactivate = hide it
 * (a suspend function).
 */
public interface ActiveState {
    boolean isActive();

    Object deactivate(Continuation continuation);
}
