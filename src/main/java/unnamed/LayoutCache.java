/*
 * Keeps the last measured text layout together with the packed constraints it was measured under.
 */
package unnamed;

/**
 * The measured layout kept for a text (Compose's MultiParagraphLayoutCache as held by
 * TextSubstitutionValue): the layout last measured and the constraints (packed) it was measured
 * under.
 */
public final class LayoutCache {
    public TextLayoutInfo layout;
    public long constraints;

}
