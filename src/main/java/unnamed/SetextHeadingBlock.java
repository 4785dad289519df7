/*
 * Adds a constructor that sets the level; the no-argument constructor keeps level 1.
 */
package unnamed;

/** A setext heading as the block parser builds it: the paragraph text above an = (level 1) or - (level 2) underline; it never takes another line. */
public class SetextHeadingBlock extends SetextHeading {

    public SetextHeadingBlock() {
    }

    public SetextHeadingBlock(int level) {
        this.level = level;
    }
}
