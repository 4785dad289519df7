/*
 * A static holder of CompositionLocal instances. The required ones throw when read without a
 * provider, while the view-model store owner, the pointer icon service and the font resolver fall
 * back to defaults. Several fields are other names for one another, and three colour-space
 * constants are re-exported from ColorSpaceUtil.
 */
package unnamed;

/**
 * The platform CompositionLocals. The host view (ComposeContainerView) provides the Android ones
 * (context, configuration, view, lifecycle / saved-state / view-model-store owners, density,
 * layout direction); each has several names here, all the same object.
 */
public final class CompositionLocals {
    private CompositionLocals() {
    }

    /**
     * Static fields initialise in declaration order, and the other-name fields below read earlier
     * ones, so they must stay after their targets or they would hold null.
     */
    public static final CompositionLocal LocalContext = CompositionLocal.required("LocalContext");
    public static final CompositionLocal LocalConfiguration = CompositionLocal.required("LocalConfiguration");
    public static final CompositionLocal LocalView = CompositionLocal.required("LocalView");
    public static final CompositionLocal LocalLifecycleOwner = CompositionLocal.required("LocalLifecycleOwner");
    public static final CompositionLocal LocalSavedStateRegistryOwner =
            CompositionLocal.required("LocalSavedStateRegistryOwner");
    /** The view-model store owner; null when the view tree has none. */
    public static final CompositionLocal LocalViewModelStoreOwner =
            CompositionLocal.withDefault(null, "LocalViewModelStoreOwner");

    public static final CompositionLocal LocalDensity = CompositionLocal.required("LocalDensity");
    /** The host view's pointer icon service (a PointerIconServiceImpl; null outside a host). */
    public static final CompositionLocal LocalPointerIconService = CompositionLocal.withDefault(null, "LocalPointerIconService");
    public static final CompositionLocal ICON_SERVICE = LocalPointerIconService;
    public static final CompositionLocal density = LocalDensity;
    public static final CompositionLocal localDensity = LocalDensity;

    public static final CompositionLocal LocalLayoutDirection = CompositionLocal.required("LocalLayoutDirection");
    public static final CompositionLocal layoutDirection = LocalLayoutDirection;

    /** The font resolver (Compose's LocalFontFamilyResolver); the host provides none, so the default resolves generic families (grab). */
    public static final CompositionLocal LocalFontFamilyResolver = CompositionLocal.withDefault(new FontResolverImpl(), "LocalFontFamilyResolver");
    public static final CompositionLocal fontResolver = LocalFontFamilyResolver;

    /** Colour spaces some files read from this holder (grab): Oklab, sRGB, and the D65 white point. */
    public static final ColorModelSpace OKLAB = ColorSpaceUtil.OKLAB;
    public static final ColorSpaceRef2 SRGB = ColorSpaceUtil.SRGB;
    /**
     * The same array object as ColorSpaceUtil.WHITE_POINT_D65, not a copy.
     */
    public static final float[] WHITE_POINT = ColorSpaceUtil.WHITE_POINT_D65;
}
