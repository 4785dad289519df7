/*
 * An immutable bundle of one box's prepared layout; the lists are stored as given, not copied, so
 * a caller who changes them changes the box.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A prepared Mermaid requirement or element box: kind ("requirement" or "element"), the centred
 * header rows (stereotype and name), the body rows (id, text, risk, verify method / type, doc
 * ref) below a divider at dividerOffset from the top, the body's side padding and the corner radius.
 */
public class RequirementBox {
    public final String kind;
    public final ArrayList headerRows;
    public final ArrayList bodyRows;
    /**
     * The divider line sits this far below the box's top edge, with header rows above it and body
     * rows below.
     */
    public final float dividerOffset;
    public final float padding;
    public final float cornerRadius;

    public RequirementBox(String kind, ArrayList headerRows, ArrayList bodyRows, float dividerOffset, float padding, float cornerRadius) {
        this.kind = kind;
        this.headerRows = headerRows;
        this.bodyRows = bodyRows;
        this.dividerOffset = dividerOffset;
        this.padding = padding;
        this.cornerRadius = cornerRadius;
    }
}
