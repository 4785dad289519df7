/*
 * A modifier element that holds painter, alignment, content scale and alpha and builds a
 * PainterElement from them for a PainterNode. create makes a new node from the current values;
 * update replaces the node's element and asks for remeasurement, so a change of painter or scale
 * resizes the node.
 */
package unnamed;

import java.util.Objects;

/**
 * Paints an image painter in its node (an image loader's ContentPainterElement): the painter is
 * scaled by the content scale and placed by the alignment inside the node, with alpha; the node
 * sizes itself to the painter within its constraints (a PainterNode does the work).
 */
public class ContentPainterModifier extends ModifierNodeElement {
    public final Object painter;
    public final Object alignment;
    public final Object contentScale;
    public final float alpha;

    public ContentPainterModifier(Object painter, Object alignment, Object contentScale, float alpha) {
        this.painter = painter;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
    }

    PainterElement element() {
        // The painter must be a PainterCore or the cast fails; a content scale that is not a
        // ContentScaleSpec is passed on as null.
        return new PainterElement((PainterCore) painter, true, alignment,
                contentScale instanceof ContentScaleSpec ? (ContentScaleSpec) contentScale : null, alpha, null);
    }

    @Override
    public ModifierNode create() {
        return new PainterNode(element());
    }

    @Override
    public void update(ModifierNode node) {
        ((PainterNode) node).element = element();
        node.invalidateMeasurement();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ContentPainterModifier)) {
            return false;
        }
        ContentPainterModifier o = (ContentPainterModifier) other;
        // The painter is compared by identity, so a new painter object with the same content still
        // counts as a change; hashCode uses identityHashCode to match.
        return painter == o.painter && Objects.equals(alignment, o.alignment) && Objects.equals(contentScale, o.contentScale)
                && alpha == o.alpha;
    }

    @Override
    public int hashCode() {
        return Objects.hash(System.identityHashCode(painter), alignment, contentScale, alpha);
    }
}
