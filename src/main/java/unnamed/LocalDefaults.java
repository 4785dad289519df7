/*
 * CURRENT points at the primary default holder, while primary and secondary are two separate
 * locals built from ValueProvider 6 and ValueProvider 7.
 */
package unnamed;

/**
 * Two composition locals of {@link DefaultsHolder} values: primary (default PrimaryDefault,
 * ValueProvider 6) and secondary (default SecondaryDefault, ValueProvider 7). CURRENT is the
 * holder in effect when none is provided.
 */
public final class LocalDefaults {
    public static final DefaultsHolder CURRENT = PrimaryDefault.INSTANCE;
    public static final CompositionLocal primary = new CompositionLocal(new ValueProvider(6));
    public static final CompositionLocal secondary = new CompositionLocal(new ValueProvider(7));

    private LocalDefaults() {
    }
}
