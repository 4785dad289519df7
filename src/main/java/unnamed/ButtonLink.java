/*
 * Draws one menu item row. item chains the modifiers, then lays out a Row whose body composes the
 * optional leading icon, the weighted text box and the optional trailing icon, and may add a
 * divider after the row. All composition goes through the composer passed in.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** A menu's items under this name (Material's DropdownMenuItem). */
public final class ButtonLink {
    private ButtonLink() {
    }

    /**
     * DropdownMenuItem(text, onClick, modifier, ..., leadingIcon, trailingIcon): a full-width row at
     * least 48 dp high with 12 dp side padding that runs onClick when tapped, showing the optional
     * leading icon, the text ((composer, changed)) and the optional trailing icon, centred vertically.
     * {@code divider}: a divider line under the item.
     */
    public static void item(Object text, Object onClick, UiModifier modifier, boolean divider, Object leadingIcon, Object trailingIcon,
            Object composer, int changed) {
        // A null modifier falls back to the empty companion modifier, so the chain below always
        // has a start.
        UiModifier m = modifier != null ? modifier : ModifierCompanion.INSTANCE;
        // Order matters here. clickable comes before the size and padding, so the whole row,
        // including its 12 dp padding, reacts to taps; heightIn with NaN as the maximum sets only
        // a 48 dp minimum.
        UiModifier row = UiModifiers.padding(UiModifiers.heightIn(UiModifiers.fillMaxWidth(UiModifiers.clickable(m, true, null, null, onClick),
                1f), 48f, Float.NaN), 12f, 0f);
        UiLayouts.row(row, ArrangementSpec.Start, AlignmentValues.CenterVertically,
                (Function3<Object, Object, Object, Object>) (scope, c, ch) -> {
                    Composer rc = UiNodes.composer(c);
                    // Separate group keys for the with-icon and without-icon cases let the
                    // composer tell the two shapes apart when leadingIcon changes between
                    // recompositions.
                    rc.startReplaceGroup(leadingIcon != null ? 0x5c1101 : 0x5c1102);
                    if (leadingIcon != null) {
                        FnCalls.call(leadingIcon, rc, 0);
                        UiLayouts.spacer(UiModifiers.width(ModifierCompanion.INSTANCE, 12f), rc);
                    }
                    rc.endReplaceGroup();
                    // A weight of 1 with fill takes all the width the icons leave, which pushes
                    // the trailing icon to the end; the text sits at the start of that box,
                    // centred vertically.
                    UiNodes.node(rc, LayoutPolicies.box(AlignmentValues.CenterStart, false),
                            UiModifiers.weight(ModifierCompanion.INSTANCE, 1f, true), text);
                    rc.startReplaceGroup(trailingIcon != null ? 0x5c1103 : 0x5c1104);
                    if (trailingIcon != null) {
                        UiLayouts.spacer(UiModifiers.width(ModifierCompanion.INSTANCE, 12f), rc);
                        FnCalls.call(trailingIcon, rc, 0);
                    }
                    rc.endReplaceGroup();
                    return Unit.INSTANCE;
                }, composer);
        // The divider is emitted after the Row, not inside it, so it sits below the item in the
        // enclosing layout.
        if (divider) {
            LayoutDefaults.divider(null, 0L, composer, 0, 3);
        }
    }
}
