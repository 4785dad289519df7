/*
 * Spacing node for an explicit length; its withSourceRange override keeps the SpaceLengthNode type
 * when the node is moved.
 */
package unnamed;

/** Horizontal space of a given length (\hspace{1em}). */
public class SpaceLengthNode extends SpacingNode {
    public SpaceLengthNode(SourceRange2 range, String length) {
        super(range, length);
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new SpaceLengthNode(range, text);
    }
}
