/*
 * Holds the formula of a display-math block, which MathFence wraps as its FenceContent.
 */
package unnamed;

/** Display math as the $$ block parser creates it; text is the formula given on the opening line. */
public class MathContent extends MathBlock implements FenceContent {
    public String text;

    public MathContent() {
    }

    /** Display math whose formula is set through text. */
    public MathContent(int mode) {
    }
}
