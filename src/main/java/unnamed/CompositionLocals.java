package unnamed;

/**
 * The platform CompositionLocals. The host view (ComposeContainerView) provides the Android ones
 * (context, configuration, view, lifecycle / saved-state / view-model-store owners, density,
 * layout direction); each has several names here, all the same object.
 */
public final class CompositionLocals {
    private CompositionLocals() {
    }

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
    public static final CompositionLocal density = LocalDensity;
    public static final CompositionLocal localDensity = LocalDensity;

    public static final CompositionLocal LocalLayoutDirection = CompositionLocal.required("LocalLayoutDirection");
    public static final CompositionLocal layoutDirection = LocalLayoutDirection;
}
