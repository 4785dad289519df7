/*
 * Receives each navigation request through handle.
 */
package unnamed;

/** Where navigation requests go (the page host registers one in {@link Navigation#routeHandler}). */
public interface RouteHandler {
    void handle(RouteRequest request);
}
