/*
 * Holds math source with its display flag and parsed tree; the no-argument constructor leaves
 * display false and math null.
 */
package unnamed;

/**
 * Math inside a paragraph: $...$, \(...\) (display false) or $$...$$, \[...\] (display true).
 * text is the LaTeX source; math its parsed math tree (MathModel.parse), set when the document is
 * finished being parsed (null when the source does not parse).
 */
public class InlineMath extends v02 {
    public boolean display;
    public ParseResult math;

    public InlineMath() {
    }

    public InlineMath(String text, boolean display) {
        super(text);
        this.display = display;
    }

    @Override
    public String toString() {
        // Prints $$ when display is set and $ otherwise, whichever delimiter the source used.
        return "InlineMath(" + (display ? "$$" : "$") + text + ")";
    }
}
