/*
 * A single shared close-path step; it adds nothing to ClosePath but a fixed instance.
 */
package unnamed;

/** The close step under the name some files use; it is a {@link ClosePath}. */
public final class EmptySegment extends ClosePath {
    public static final EmptySegment INSTANCE = new EmptySegment();

    private EmptySegment() {
    }
}
