/*
 * Stores an inline widget's key and rich content, passing its plain text up to NestedElement.
 */
package unnamed;

/** An inline widget with content embedded in render-model text (a NestedElement): its rich content and plain text. */
public class vx4 extends NestedElement {
    public final d94 key;
    public final x02 content;

    public vx4(d94 key, x02 content, String text) {
        super(text);
        this.key = key;
        this.content = content;
    }
}
