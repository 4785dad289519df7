package unnamed;

/** Modifier helpers under a name some files use (owners add the members their files call). */
public final class DefaultValues {
    private DefaultValues() {
    }

    /** Modifier.clip(shape). */
    public static Modifier clip(UiModifier modifier, Object shape) {
        return UiModifiers.clip(modifier, shape);
    }

    /** Composable content that emits nothing ((composer, changed) -> Unit) (scr). */
    public static final ComposableFunction NoOp = new ComposableFunction() {
        @Override
        public Object invoke(Object composer, Object changed) {
            return kotlin.Unit.INSTANCE;
        }
    };
}
