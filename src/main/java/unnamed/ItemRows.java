/*
 * Renders one picker entry as a one-line text row whose tap reports the entry.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The rows of a picker list (ComposableItemRenderer's items). */
public final class ItemRows {
    private ItemRows() {
    }

    /**
     * One entry: its text as body text across the list's width, one line (ellipsized); a tap hands
     * the entry to onItemClick.
     */
    public static void renderItem(ItemModel item, lm1 onItemClick, Object composer, int changed) {
        // The lambda captures item, so each row reports its own entry; it returns Unit as
        // Function0 requires.
        Function0<Unit> onClick = () -> {
            onItemClick.invoke(item);
            return Unit.INSTANCE;
        };
        AppText.simple(item.itemText(), UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), TextTone.PRIMARY,
                TextRole.BODY_LARGE, 0L, null, 1, onClick, composer);
    }
}
