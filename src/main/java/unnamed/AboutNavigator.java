/*
 * Stateless singleton: toAbout posts one fixed event object to UiEvents and returns, leaving the
 * navigation to whoever handles that event.
 */
package unnamed;

/** The settings list's "about" row: sends the "open the about page" UI event (the page host opens it). */
public final class AboutNavigator {
    public static final AboutNavigator INSTANCE = new AboutNavigator();

    private AboutNavigator() {
    }

    public void toAbout() {
        UiEvents.send(ReplyActionHandled.INSTANCE);
    }
}
