/*
 * Forwards to UiHelpers.CompositionLocalProvider with the same arguments, so content runs with
 * value provided; the private constructor leaves only the static call.
 */
package unnamed;

/** CompositionLocalProvider under this name: see {@link UiHelpers#CompositionLocalProvider}. */
public final class LocalsProvider {
    private LocalsProvider() {
    }

    /** Runs content (a composable function) with value (a ProvidedValue) provided. */
    public static void provide(Object value, Object content, Object composer, int changed) {
        UiHelpers.CompositionLocalProvider(value, content, composer, changed);
    }
}
