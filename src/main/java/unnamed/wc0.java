package unnamed;

/** Short-named holder: a = LocalColorScheme (the same local as {@link ThemeLocals#colorScheme}; its value is a {@link uc0}). */
public final class wc0 {
    public static final CompositionLocal a = ThemeLocals.colorScheme;

    private wc0() {
    }
}
