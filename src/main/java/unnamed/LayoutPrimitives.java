/*
 * Supplies layout pieces under other names: the default Column and Row arrangements, a 1 dp
 * horizontal divider and a selection dialog. Both composables read a defaults bitmask, where a set
 * bit discards the passed argument for a default. The dialog opens a replaceable group keyed by
 * visibility. When visible, it nests a dialog, a width-bounded surface and a padded column holding
 * the title, a spacer, a divider and the caller's content.
 */
package unnamed;

/** Layout pieces under the names some files use: default arrangements, a divider, a selection dialog. */
public final class LayoutPrimitives {
    /** A Column's default arrangement (Top). */
    public static final ArrangementSpec topArrangement = ArrangementSpec.Top;
    /** A Row's default arrangement (Start). */
    public static final ArrangementSpec startArrangement = ArrangementSpec.Start;

    private LayoutPrimitives() {
    }

    /**
     * A full-width 1 dp divider. defaults bit 1: no modifier; bit 2: the default colour (the
     * content colour at 12% alpha).
     */
    public static void dividerLine(UiModifier modifier, long color, Object composer, int changed, int defaults) {
        // A null modifier falls back to the empty modifier even when bit 1 is clear, so null is
        // never passed on to the divider.
        UiModifier m = (defaults & 1) != 0 || modifier == null ? ModifierCompanion.INSTANCE : modifier;
        // With bit 2 set the passed color is ignored; the content colour read through the composer
        // is used with alpha 0.12 instead.
        long c = (defaults & 2) != 0 ? ColorOps.withAlpha(0.12f, UiLocals.contentColor(composer)) : color;
        UiMaterial.horizontalDivider(m, 1f, c, composer);
    }

    /**
     * A dialog listing choices, kept in the tree while visible: a rounded surface of
     * containerColor holding the title, a divider of dividerColor and the content (the choices,
     * a column-scope (scope, composer, changed) function); onDismiss is its Dismiss action. defaults bit 8 (modifier)
     * leaves the modifier out; the remaining parameters tune looks the stand-in does not paint.
     */
    public static void selectionDialog(boolean visible, String title, Object onDismiss, UiModifier modifier, boolean flag,
            float elevation, long containerColor, Object shape, Object extra, long dividerColor, Object content,
            Object composer, int changed, int defaults) {
        Composer c = UiNodes.composer(composer);
        // The group key differs with visibility, so the composer sees a different group when
        // visible flips. endReplaceGroup runs on both paths, keeping start and end paired.
        c.startReplaceGroup(visible ? 0x5e1d01 : 0x5e1d02);
        if (visible) {
            UiModifier m = (defaults & 8) != 0 || modifier == null ? ModifierCompanion.INSTANCE : modifier;
            UiMaterial.dialog(onDismiss, (kotlin.jvm.functions.Function2<Object, Object, Object>) (c1, ch1) -> {
                // The surface width is held between 280 and 560 dp, and a null shape falls back to
                // a 28 dp rounded shape.
                UiMaterial.surface(UiModifiers.widthIn(m, 280f, 560f), shape != null ? shape : Shapes.rounded(28f),
                        containerColor, ColorOps.Unspecified, 0f, ColorOps.Unspecified,
                        (kotlin.jvm.functions.Function2<Object, Object, Object>) (c2, ch2) -> {
                            UiNodes.begin(c2, LayoutPolicies.column(ArrangementSpec.Top, AlignmentValues.Start),
                                    UiModifiers.padding(ModifierCompanion.INSTANCE, 16f));
                            // The bold title comes first, then an 8 dp spacer and a 1 dp divider
                            // in dividerColor, and only then the choices.
                            UiText.materialText(title, null, 0L, TextUnit.Unspecified, null, FontWeightValue.Bold, TextUnit.Unspecified, null,
                                    TextUnit.Unspecified, 1, true, Integer.MAX_VALUE, 1, null, null, c2, 0);
                            UiLayouts.spacer(UiModifiers.height(ModifierCompanion.INSTANCE, 8f), c2);
                            UiMaterial.horizontalDivider(ModifierCompanion.INSTANCE, 1f, dividerColor, c2);
                            // Content is optional. When present it is called with the column scope
                            // and the surface's composer c2, so the choices become children of
                            // this column below the divider.
                            if (content != null) {
                                FnCalls.call(content, LayoutScopeImpl.COLUMN_SCOPE, c2, 0);
                            }
                            // Closes the node begun with the column policy, after the content has
                            // added its children to it.
                            UiNodes.end(c2);
                            return kotlin.Unit.INSTANCE;
                        }, c1);
                return kotlin.Unit.INSTANCE;
            }, composer);
        }
        c.endReplaceGroup();
    }
}
