/*
 * The form a suspend method takes when seen from Java: update receives the two ints plus a
 * Continuation and returns an Object, which is either the Unit result or the suspension marker
 * when it suspends.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Something that follows a position given as two ints, moved by a suspend
 * {@code update(first, second)}. A lazy list state is one: it scrolls to item {@code first} with
 * {@code second} pixels of that item scrolled past (Compose's scrollToItem(index, offset)).
 */
public interface PositionTracker {
    Object update(int first, int second, Continuation<? super Unit> continuation);
}
