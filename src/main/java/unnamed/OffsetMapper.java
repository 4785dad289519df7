/*
 * Both directions return the offset unchanged, and subclasses override them. mapOffset always goes
 * through transformedToOriginal, so overriding that method also changes mapOffset.
 */
package unnamed;

/** Maps offsets of a text field's text to its shown (transformed) text and back (Compose's OffsetMapping); identity by default. */
public class OffsetMapper {
    /**
     * One shared instance for the unchanged case.
     */
    public static final OffsetMapper IDENTITY = new OffsetMapper();

    public int originalToTransformed(int offset) {
        return offset;
    }

    public int transformedToOriginal(int offset) {
        return offset;
    }

    /** A shown (transformed) offset as an offset of the original text (transformedToOriginal). */
    public int mapOffset(int offset) {
        return transformedToOriginal(offset);
    }
}
