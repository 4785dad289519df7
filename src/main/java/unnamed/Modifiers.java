/*
 * Static size helpers. fullSize is built once, when the class loads, from the empty modifier.
 */
package unnamed;

/** Size modifiers under the names some files use; see {@link UiModifiers}. */
public final class Modifiers {
    /**
     * Fraction 1 fills all the available size. Every caller shares this one value.
     */
    public static final Modifier fullSize = UiModifiers.fillMaxSize(ModifierCompanion.INSTANCE, 1f);

    private Modifiers() {
    }

    public static Modifier fillMaxWidth(UiModifier m, float fraction) {
        return UiModifiers.fillMaxWidth(m, fraction);
    }
}
