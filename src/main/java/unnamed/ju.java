/*
 * Passes a description and its kind straight to the description semantics superclass under a short
 * class name.
 */
package unnamed;

/** Semantics blocks under their short name (kind 9: an image's description); see {@link DescriptionSemantics}. */
public class ju extends DescriptionSemantics {
    public ju(String description, int kind) {
        super(description, kind);
    }
}
