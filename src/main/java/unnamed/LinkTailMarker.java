/*
 * Marks a link whose destination parenthesis is still open; the private constructor leaves
 * INSTANCE as the one object to use.
 */
package unnamed;

/** A link whose destination "(" is still open. (One shared instance.) */
public final class LinkTailMarker extends InlineToken {
    public static final LinkTailMarker INSTANCE = new LinkTailMarker();

    private LinkTailMarker() {
    }

    @Override
    public String toString() {
        return "LinkTailMarker";
    }
}
