/*
 * Checks whether the language string from a lazily built value starts with "zh"; the lazy value is
 * created once in the static initializer.
 */
package unnamed;

public abstract class ChineseLocale {
    public static final LazyValue localeState;

    static {
        SupplierLambda transform = new SupplierLambda(8);
        localeState = new LazyValue(transform);
    }

    public static boolean isChineseLocale() {
        String language = (String) localeState.getValue();
        return StringUtils2.startsWith(language, "zh", false);
    }
}
