/*
 * A stateless marker with one shared INSTANCE; the private constructor prevents any other
 * instance.
 */
package unnamed;

/** A request (a page result) to reload the chat page's history. */
public final class RefreshRequest {
    public static final RefreshRequest INSTANCE = new RefreshRequest();

    private RefreshRequest() {
    }
}
