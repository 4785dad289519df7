/*
 * Holds only the badge text, which is fixed once constructed.
 */
package unnamed;

/** A badge's text (for example an unread count). */
public class BadgeLabel {
    public final String text;

    public BadgeLabel(String text) {
        this.text = text;
    }
}
