/*
 * Static forwarding shell with no state: push and pop hand straight to Navigator, and the private
 * constructor prevents instances.
 */
package unnamed;

/** The app's navigation back stack under the name some files use (see Navigator). */
public final class EventBus {
    private EventBus() {
    }

    /** Opens route on top of the back stack. */
    public static void push(Object route) {
        Navigator.open(route);
    }

    /** Goes back one route. */
    public static void pop() {
        Navigator.back();
    }
}
