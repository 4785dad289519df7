/*
 * Has no members and a private constructor, so nothing can instantiate it.
 */
package unnamed;

/** A page result's key. An item of the chat page's list changed on another page: the result is a ResultPair(removed, item). */
public final class ItemChangeKey {
    private ItemChangeKey() {
    }
}
