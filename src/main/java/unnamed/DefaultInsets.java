/*
 * A static lookup only: reads LocalFontFamilyResolver from the composer and wraps the value with
 * ContentInsets.of.
 */
package unnamed;

/** The composition's font resolver (LocalFontFamilyResolver) as a ContentInsets. */
public final class DefaultInsets {
    private DefaultInsets() {
    }

    public static ContentInsets current(Object composer) {
        return ContentInsets.of(UiNodes.composer(composer).consume(CompositionLocals.LocalFontFamilyResolver));
    }
}
