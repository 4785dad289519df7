/*
 * A root block with a name-to-block map kept in insertion order (LinkedHashMap) and the source it
 * was parsed from.
 */
package unnamed;

/** The root of a markdown document. namedBlocks maps names to blocks registered under them; sourceLines is the parsed source. */
public class DocumentBlock extends wj0 implements ParentBlock {
    public final java.util.LinkedHashMap namedBlocks = new java.util.LinkedHashMap();
    /** The source the document was parsed from (set when its inlines are parsed). */
    public LineSource sourceLines;

    public DocumentBlock() {
    }
}
