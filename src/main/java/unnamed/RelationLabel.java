/*
 * Two immutable, nullable strings stored as given; kind and text are independent, so either may be
 * null without the other.
 */
package unnamed;

/** A use case relation's label: kind "include"/"extend" for those stereotypes (else null) and the text shown (null: none). */
public final class RelationLabel {
    public final String kind;
    public final String text;

    public RelationLabel(String kind, String text) {
        this.kind = kind;
        this.text = text;
    }
}
