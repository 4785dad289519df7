/*
 * A Handler that only holds the HandlerDelegate given at construction.
 */
package unnamed;

public final class DelegatingHandler implements Handler {
    public final HandlerDelegate delegate;

    public DelegatingHandler(HandlerDelegate handlerDelegate) {
        this.delegate = handlerDelegate;
    }
}
