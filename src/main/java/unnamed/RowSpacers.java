/*
 * Emits a spacer of fixed width 12 through UiLayouts.spacer, with a width modifier built on the
 * empty modifier companion.
 */
package unnamed;

/** Gaps between a row's items under this name. */
public final class RowSpacers {
    private RowSpacers() {
    }

    /** The 12 dp gap between the voice bar's hold area and its button; changed: the compiled call's flags. */
    public static void flexibleSpacer(int changed, Object composer) {
        UiLayouts.spacer(UiModifiers.width(ModifierCompanion.INSTANCE, 12f), composer);
    }
}
