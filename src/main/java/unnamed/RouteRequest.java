/*
 * Pairs the action to navigate to with its arguments; both fields are final and set once in the
 * constructor.
 */
package unnamed;

/** A navigation request: the route action and its arguments. */
public final class RouteRequest {
    public final AppActions action;
    public final RouteArgs args;

    public RouteRequest(AppActions action, RouteArgs args) {
        this.action = action;
        this.args = args;
    }
}
