/*
 * Forwards every posted event unchanged to UiEvents.send, so both names reach one bus.
 */
package unnamed;

/** The app event bus under the name ConsumerAdapter posts to: the same bus as {@link UiEvents}. */
public final class AppEvents {
    private AppEvents() {
    }

    public static void post(Object event) {
        UiEvents.send(event);
    }
}
