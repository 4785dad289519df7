/*
 * Forwards provides to UiLocals.LocalTextStyle through the one shared INSTANCE, so the result is
 * the same as calling LocalTextStyle directly.
 */
package unnamed;

/** LocalTextStyle under the name ComposableLambda provides a resolved text style to ({@link UiLocals#LocalTextStyle}). */
public final class StyleLocal {
    public static final StyleLocal INSTANCE = new StyleLocal();

    private StyleLocal() {
    }

    public LocalValue provides(StyleValue style) {
        return UiLocals.LocalTextStyle.provides(style);
    }
}
