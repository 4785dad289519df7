/*
 * Block node holding one rich-text caption; the id goes to BlockBase.
 */
package unnamed;

/** A caption line under a figure or table. */
public class CaptionBlock extends BlockBase {
    public final RichText text;

    public CaptionBlock(NodeId id, RichText text) {
        super(id);
        this.text = text;
    }
}
