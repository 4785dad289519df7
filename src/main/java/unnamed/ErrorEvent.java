/*
 * An immutable pair whose equality and hash cover both fields, so two events with the same text
 * and detail compare equal. url and title read the same fields as a route.
 */
package unnamed;

/**
 * A two-part event: a text and a detail. Pushed on the navigation stack it is the web page route
 * (text = the page's URL, detail = its title: the legal pages); posted as an app event it is an
 * error to show (text = the message, detail = the cause, or null).
 */
public final class ErrorEvent {
    public final String text;
    public final Object detail;

    public ErrorEvent(String text, Object detail) {
        this.text = text;
        this.detail = detail;
    }

    /** As a web page route: the page's URL. */
    public String url() {
        return text;
    }

    /** As a web page route: the page's title. */
    public String title() {
        // A detail that is not a String, such as an error cause or null, gives a null title.
        return detail instanceof String ? (String) detail : null;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals lets text or detail be null without throwing. hashCode uses the same two
        // fields, so equal events hash alike.
        return other instanceof ErrorEvent && java.util.Objects.equals(((ErrorEvent) other).text, text)
                && java.util.Objects.equals(((ErrorEvent) other).detail, detail);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(text, detail);
    }

    @Override
    public String toString() {
        return "ErrorEvent(text=" + text + ", detail=" + detail + ")";
    }
}
