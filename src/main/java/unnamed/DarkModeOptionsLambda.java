package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The dark-mode dialog's choices (a (composer, changed) content), by kind: 0 one row per item (a
 * Pair of DarkMode and its label): the current choice marked "✓", a press selects it (onSelectMode).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class DarkModeOptionsLambda implements Function2 {
    public final List items;
    public final Function1 onSelectMode;
    public final DarkMode current;
    public final int kind;

    public DarkModeOptionsLambda(List items, Function1 onSelectMode, DarkMode current, int kind) {
        this.items = items;
        this.onSelectMode = onSelectMode;
        this.current = current;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (kind != 0) {
            throw new IllegalStateException("DarkModeOptionsLambda kind " + kind);
        }
        Composer c = UiNodes.composer(composer);
        for (Object item : items) {
            Pair pair = (Pair) item;
            DarkMode mode = (DarkMode) pair.first;
            String label = (String) pair.second;
            c.startMovableGroup(0x5e3e01, mode);
            kotlin.jvm.functions.Function0<Unit> select = () -> {
                onSelectMode.invoke(mode);
                return Unit.INSTANCE;
            };
            UiModifier row = UiModifiers.padding(UiModifiers.clickable(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), true,
                    null, null, select), 24f, 14f);
            UiLayouts.row(row, ArrangementSpec.SpaceBetween, AlignmentValues.CenterVertically,
                    (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (scope, rc, rch) -> {
                        AppText.simple(label, null, null, TextRole.BODY_LARGE, 0L, null, 1, null, rc);
                        if (mode == current) {
                            AppText.simple("✓", null, TextTone.LINK, TextRole.BODY_LARGE, 0L, null, 1, null, rc);
                        }
                        return Unit.INSTANCE;
                    }, c);
            c.endMovableGroup();
        }
        return Unit.INSTANCE;
    }
}
