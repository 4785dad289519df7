/*
 * A block node with a type, a title and a quote marker character, preset to NOTE, an empty title
 * and '>', and changed by writing the fields or calling setMarker.
 */
package unnamed;

/** An admonition (GitHub alert): a block quote whose first line is [!TYPE] title. type is NOTE, TIP,
 * IMPORTANT, WARNING, CAUTION (or any other upper-case word), title the text after the marker
 * (may be empty); the children are the quote's content after the marker line. */
public class Admonition extends p6 implements ParentBlock {
    public String type = "NOTE";
    public String title = "";
    public char marker = '>';

    public Admonition() {
    }

    public void setMarker(char marker) {
        this.marker = marker;
    }
}
