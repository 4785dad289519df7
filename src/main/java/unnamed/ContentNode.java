/*
 * Abstract base for content-carrying leaf nodes; it adds nothing to Block itself.
 */
package unnamed;

/** A leaf node carrying content (TextValue is the text one). */
public abstract class ContentNode extends Block {
    public ContentNode() {
    }
}
