/*
 * An empty paragraph type with only a no-argument constructor; all of its behavior comes from wj0.
 */
package unnamed;

/**
 * A paragraph of the markdown tree as the render-model builder (AppUtils.convertNodes) names it.
 * md's paragraph classes (FencedCodeBlock <- ParagraphBlock <- Paragraph) extend it; e() is its
 * inline children.
 */
public class uj3 extends wj0 {
    public uj3() {
    }
}
