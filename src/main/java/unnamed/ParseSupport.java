/*
 * Two small helpers: substringFrom cuts the text after a separator, and toNodeId builds a NodeId
 * from an id's parsed and raw forms.
 */
package unnamed;

/** Small parsing steps of the style-hint readers. */
public final class ParseSupport {
    private ParseSupport() {
    }

    /** text after index + skip (the rest of text past a separator at index of length skip). */
    public static String substringFrom(int index, int skip, String text) {
        // Example: in "key::val" the separator "::" sits at index 3 with skip 2, so the result is
        // "val"; index + skip past the end throws StringIndexOutOfBoundsException.
        return text.substring(index + skip);
    }

    /** The node id written as raw, with id its parsed form. */
    public static NodeId toNodeId(String id, String raw) {
        return new NodeId(id, raw);
    }
}
