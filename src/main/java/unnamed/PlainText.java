/*
 * Adds no state: both constructors go straight to s65, and the second passes the text on.
 */
package unnamed;

/** Plain inline text of a markdown paragraph (text is the literal text). */
public class PlainText extends s65 {
    public PlainText() {
    }

    public PlainText(String text) {
        super(text);
    }
}
