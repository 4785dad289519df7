/*
 * Display-math block that keeps its LaTeX text beside the key and content passed to MathFence.
 */
package unnamed;

/** A render-model display-math block: its LaTeX source and content (yu2). */
public class wu2 extends MathFence {
    public final String latex;

    public wu2(d94 key, String latex, yu2 content) {
        super(key, content);
        this.latex = latex;
    }
}
