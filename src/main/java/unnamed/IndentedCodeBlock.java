package unnamed;

/** A setext heading as the block parser builds it: the paragraph text above an = (level 1) or - (level 2) underline; it never takes another line. */
public class IndentedCodeBlock extends SetextHeading {

    public IndentedCodeBlock() {
    }

    public IndentedCodeBlock(int level) {
        this.level = level;
    }
}
