package unnamed;

/**
 * Grab-bag of UI helpers; owners add the members their files call. Runtime (compose):
 * CompositionLocalProvider in its several forms.
 */
public final class UiHelpers {
    private UiHelpers() {
    }

    /**
     * Composes content (a composable lambda (composer, changed)) with values (ProvidedValues)
     * provided to it.
     */
    public static void CompositionLocalProviders(Object[] values, Object content, Object composer, int changed) {
        Composer c = (Composer) composer;
        c.startRestartGroup(-1390796515);
        c.startProviders(values);
        FnCalls.call(content, c, (changed >> 3) & 14);
        c.endProviders();
        RestartScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (kotlin.jvm.functions.Function2<Object, Object, Object>) (nc, ignored) -> {
                CompositionLocalProviders(values, content, nc, changed | 1);
                return kotlin.Unit.INSTANCE;
            };
        }
    }

    /** CompositionLocalProvider with one value. */
    public static void CompositionLocalProvider(Object value, Object content, Object composer, int changed) {
        CompositionLocalProviders(new Object[] {value}, content, composer, changed);
    }

    /** CompositionLocalProvider with one value. */
    public static void provide(Object value, Object content, Object composer, int changed) {
        CompositionLocalProviders(new Object[] {value}, content, composer, changed);
    }
}
