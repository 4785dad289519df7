package unnamed;

import com.gz91.ai.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The quick-word editor's body (the page frame's (paddingValues, composer, changed) content), by
 * kind: 0 the text field (hint quick_word_input_hint), its "<length>/100" counter, and the done
 * button (R.string.create_finish) that saves.
 */
@SuppressWarnings("rawtypes")
public final class QuickWordFields implements Function3 {
    /** The longest quick word the counter allows for. */
    public static final int MAX_LENGTH = 100;

    public final boolean editing;
    public final Function0 onSave;
    public final InputState wordState;
    public final int kind;

    public QuickWordFields(boolean editing, Function0 onSave, InputState wordState, int kind) {
        this.editing = editing;
        this.onSave = onSave;
        this.wordState = wordState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object padding, Object composer, Object changed) {
        if (kind != 0) {
            throw new IllegalStateException("QuickWordFields kind " + kind);
        }
        Composer c = UiNodes.composer(composer);
        UiModifier page = UiModifiers.padding(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), 16f, 12f);
        UiNodes.begin(c, LayoutPolicies.column(ArrangementSpec.spacedBy(8f), AlignmentValues.End), page);
        CommonUi.field(wordState, UiImages.stringResource(R.string.quick_word_input_hint, c), false, 5, 8, c);
        String text = String.valueOf(wordState.textState.getValue());
        int length = text.codePointCount(0, text.length());
        AppText.simple(length + "/" + MAX_LENGTH, null, length > MAX_LENGTH ? TextTone.ERROR : TextTone.SECONDARY,
                TextRole.BODY_SMALL, 0L, null, 1, null, c);
        AppWidgets.filledButton(UiImages.stringResource(R.string.create_finish, c), onSave,
                UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), 0L, 0L, Float.NaN, 44f, null,
                length > 0 && length <= MAX_LENGTH, false, c);
        UiNodes.end(c);
        return Unit.INSTANCE;
    }
}
