package unnamed;

/** Static helpers. */
public class vs2 {
    /** Parses a media type such as "text/plain; charset=utf-8"; IllegalArgumentException if malformed. */
    public static iw2 B(String text) {
        return new iw2(okhttp3.MediaType.get(text));
    }

    /** The HashMap capacity that holds expectedSize entries without growing (kotlin mapCapacity) (compose). */
    public static int H(int expectedSize) {
        if (expectedSize < 0) return expectedSize;
        if (expectedSize < 3) return expectedSize + 1;
        if (expectedSize < (1 << 30)) return (int) (expectedSize / 0.75f + 1.0f);
        return Integer.MAX_VALUE;
    }

    /** The viewModel() composable (see ModelProvider.obtain). */
    public static ManagedViewModel Y(kotlin.reflect.KClass modelClass, wq5 owner, ViewModelFactory factory, c73 extras, Object composer) {
        return ModelProvider.obtain(modelClass, owner, factory, extras, composer);
    }
}
