/*
 * Holds the one route handler as a static slot.
 */
package unnamed;

/** The registered navigation handler; null while no page host listens (requests are then dropped). */
public final class Navigation {
    /**
     * Being volatile, a handler set on one thread is seen by readers on others; readers must check
     * for null.
     */
    public static volatile RouteHandler routeHandler;

    private Navigation() {
    }
}
