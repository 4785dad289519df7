/*
 * A mutable leaf block; content starts empty and is assigned by whoever builds the node.
 */
package unnamed;

/** A leaf block whose identity survives re-parses of a streamed document (display math); content is its source. */
public class ReferenceNode extends Block {
    public String content = "";

    public ReferenceNode() {
    }
}
