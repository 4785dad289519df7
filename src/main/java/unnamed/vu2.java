/*
 * Holds a display-math block's LaTeX source in e, empty until mirror code fills it.
 */
package unnamed;

/**
 * A display-math block of the markdown tree as the render-model builder names it (md's MathBlock
 * extends it): e the LaTeX source.
 * Mirror fields are set from md's fields by bf0.mirror (see bf0.of).
 */
public class vu2 extends ReferenceNode {
    public String e = "";

    public vu2() {
    }
}
