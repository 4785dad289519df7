/*
 * Wraps a font resolver: of returns a value that already implements the interface unchanged, and
 * otherwise wraps it in a lambda that returns it.
 */
package unnamed;

/** A text measurer's font resolver (Compose's FontFamily.Resolver) as rememberInsetsState passes it on. */
public interface ContentInsets {
    /** The resolver object itself. */
    Object resolver();

    static ContentInsets of(Object resolver) {
        return resolver instanceof ContentInsets ? (ContentInsets) resolver : () -> resolver;
    }
}
