/*
 * Stores inline math's key alongside the LaTeX source kept by MathElement.
 */
package unnamed;

/** Inline math embedded in render-model text (a MathElement: its LaTeX source). */
public class w02 extends MathElement {
    public final d94 key;

    public w02(d94 key, String latex) {
        super(latex);
        this.key = key;
    }
}
