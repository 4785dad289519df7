/*
 * Wraps the LaTeX source of one inline math span; labelText, equals and hashCode all go by that
 * source alone, so spans with identical source compare equal.
 */
package unnamed;

/** Inline math in an inline paragraph: its LaTeX source. */
public class MathElement implements InlineElement {
    public final String latex;

    public MathElement(String latex) {
        this.latex = latex;
    }

    @Override
    public String labelText() {
        return latex;
    }

    @Override
    public boolean equals(Object o) {
        // latex must be non-null, because it is dereferenced here and in hashCode.
        return o instanceof MathElement && latex.equals(((MathElement) o).latex);
    }

    @Override
    public int hashCode() {
        return latex.hashCode();
    }

    @Override
    public String toString() {
        return "MathElement(latex=" + latex + ")";
    }
}
