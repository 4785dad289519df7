/*
 * Composes the quick-word sheet's bottom bar as a 56 dp full-width row holding two weighted
 * halves. Each half is a clickable row built by action and wired to a lambda that either flips
 * editMode or calls onEdit with null. Every begin on the composer is closed by a matching end, and
 * the whole group is skipped when the changed flags allow it.
 */
package unnamed;

import com.gz91.ai.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The quick-word sheet's bottom bar (kind 1; a Surface content (composer, changed)): two equal
 * halves, "edit" (icon and text; toggles {@code editMode}, so a tapped word opens its editor) and
 * "add" (opens the editor for a new word: {@code onEdit} with null).
 */
public final class ListContent implements Function2<Object, Object, Object> {
    public final int kind;
    public final Disposable onEdit;
    public final MutableValue editMode;

    public ListContent(int kind, Disposable onEdit, MutableValue editMode) {
        this.kind = kind;
        this.onEdit = onEdit;
        this.editMode = editMode;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = UiNodes.composer(composer);
        // shouldExecute receives the lowest bit of changed and whether its two low bits differ
        // from 2; when it returns false, skipToGroupEnd skips the bar and nothing is composed.
        if (!c.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
            c.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The outer row opens here and is closed by the UiNodes.end below, after both halves.
        UiNodes.begin(c, LayoutPolicies.row(ArrangementSpec.Start, AlignmentValues.CenterVertically),
                UiModifiers.height(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), 56f));
        Function0<Unit> toggle = () -> {
            // Reads the value at tap time: null or false becomes true, and true becomes false.
            editMode.setValue(!Boolean.TRUE.equals(editMode.getValue()));
            return Unit.INSTANCE;
        };
        Function0<Unit> add = () -> {
            onEdit.invoke(null);
            return Unit.INSTANCE;
        };
        // Both halves are emitted inside the outer row in this order, edit first and then add.
        action(R.drawable.ic_edit_quick_word, R.string.edit, toggle, c);
        action(R.drawable.ic_add_quick_word, R.string.add, add, c);
        UiNodes.end(c);
        return Unit.INSTANCE;
    }

    /** One half of the bar: a clickable centred row of a 24 dp icon and its label, 4 dp apart. */
    private static void action(int drawableId, int labelId, Object onClick, Composer c) {
        String label = UiImages.stringResource(labelId, c);
        // Weight 1 with fill true gives each half an equal share of the row's width, and
        // fillMaxHeight stretches it to the row's 56 dp height.
        UiModifier half = UiModifiers.clickable(UiModifiers.fillMaxHeight(UiModifiers.weight(ModifierCompanion.INSTANCE, 1f, true), 1f),
                true, null, null, onClick);
        // Each half opens its own centred row, closed by the UiNodes.end at the end of action, so
        // begins and ends stay paired.
        UiNodes.begin(c, LayoutPolicies.row(ArrangementSpec.Center, AlignmentValues.CenterVertically), half);
        IconViews.icon(PainterResources.painterResource(drawableId, 0, c), label, UiModifiers.size(ModifierCompanion.INSTANCE, 24f), 0L,
                c, 392, 8);
        UiLayouts.spacer(UiModifiers.width(ModifierCompanion.INSTANCE, 4f), c);
        AppText.simple(label, null, TextTone.PRIMARY, TextRole.BODY_MEDIUM, 0L, null, 1, null, c);
        UiNodes.end(c);
    }
}
