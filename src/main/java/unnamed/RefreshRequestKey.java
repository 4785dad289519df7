/*
 * Declares no members, and its private constructor prevents any instance.
 */
package unnamed;

/** A page result's key. Another page asks the chat page to reload its history: the result is a RefreshRequest. */
public final class RefreshRequestKey {
    private RefreshRequestKey() {
    }
}
