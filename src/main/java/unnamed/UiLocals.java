/*
 * Declares the toolkit's composition locals with their defaults and reads two of them with
 * fallbacks. The aliases at the end are the host's own local objects, so providing either name
 * provides both.
 */
package unnamed;

/**
 * Composition locals of the toolkit that the host does not provide (Compose's LocalTextStyle,
 * LocalContentColor, LocalFontFamilyResolver, LocalViewConfiguration ...), each with its default.
 * Holders of these locals under other names point at the same objects.
 */
public final class UiLocals {
    public static final CompositionLocal LocalTextStyle = CompositionLocal.withDefault(TextStyleSpec.Default, "LocalTextStyle");
    public static final CompositionLocal LocalContentColor = CompositionLocal.withDefault(ColorOps.Black, "LocalContentColor");
    public static final CompositionLocal LocalMinimumInteractiveComponentSize =
            CompositionLocal.withDefault(48f, "LocalMinimumInteractiveComponentSize");

    private UiLocals() {
    }

    /** The current text style. */
    public static TextStyleSpec textStyle(Object composer) {
        Object v = UiNodes.composer(composer).consume(LocalTextStyle);
        // A provided value of another type is ignored in favour of the default.
        return v instanceof TextStyleSpec ? (TextStyleSpec) v : TextStyleSpec.Default;
    }

    /** The current content colour. */
    public static long contentColor(Object composer) {
        Object v = UiNodes.composer(composer).consume(LocalContentColor);
        // A provided null reads as black; any other value is unboxed through ColorOps.unbox.
        return v != null ? ColorOps.unbox(v) : ColorOps.Black;
    }

    /** LocalDensity under the name some screens read it by (the host's; screens). */
    public static final CompositionLocal density = CompositionLocals.LocalDensity;
    /**
     * Alias of the host's LocalPointerIconService, the same object.
     */
    public static final CompositionLocal pointerIconService = CompositionLocals.LocalPointerIconService;
}
