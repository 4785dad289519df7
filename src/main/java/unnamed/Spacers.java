/*
 * Static helpers that emit spacers through UiLayouts.spacer, either with a caller's modifier or
 * with a fixed-size modifier built from ModifierCompanion.INSTANCE.
 */
package unnamed;

/** Spacers under the names some files use (fixed sizes in dp); see {@link UiLayouts#spacer}. */
public final class Spacers {
    private Spacers() {
    }

    /**
     * Same as SpacerLayout.spacer: the modifier is passed first to UiLayouts.
     */
    public static void Spacer(Object composer, UiModifier modifier) {
        UiLayouts.spacer(modifier, composer);
    }

    /** A 4 dp square gap. */
    public static void small(int changed, Object composer) {
        // size fixes both sides to 4 dp, whereas spacer8 and spacer16 below fix only the height.
        UiLayouts.spacer(UiModifiers.size(ModifierCompanion.INSTANCE, 4f), composer);
    }

    /** An 8 dp square gap. */
    public static void medium(int changed, Object composer) {
        UiLayouts.spacer(UiModifiers.size(ModifierCompanion.INSTANCE, 8f), composer);
    }

    /** An 8 dp high gap. */
    public static void spacer8(int changed, Object composer) {
        UiLayouts.spacer(UiModifiers.height(ModifierCompanion.INSTANCE, 8f), composer);
    }

    /** A 16 dp high gap. */
    public static void spacer16(int changed, Object composer) {
        UiLayouts.spacer(UiModifiers.height(ModifierCompanion.INSTANCE, 16f), composer);
    }
}
