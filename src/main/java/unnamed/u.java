/*
 * Composable column body in two modes chosen by kind. Kind 4 shows the connection's name, a
 * disconnected line and two buttons that each run their own callback and then onDismiss. Any other
 * kind shows a header that flips a shared expanded state and, while expanded, a row per item with
 * a clickable label and a delete button. Each constructor fills only its mode's fields and leaves
 * the rest null.
 */
package unnamed;

import android.content.Context;

import com.gz91.ai.R;

import java.util.List;

/**
 * Two column contents of the chat screen. Kind 4, the connection sheet: the agent's name, its
 * state (disconnected), and the buttons "重新连接" (onPrimary) and "关闭" (onSecondary), each also
 * closing the sheet (onDismiss). Kind 5, expandable options: a header that opens and closes the
 * list (expandedState, and onToggle), then, while open, one row per item (onItemClick(item)) with
 * a delete action (onItemAction(item)).
 */
public final class u implements qm1 {
    public final int kind;
    public final am1 onDismiss;
    public final am1 onPrimary;
    public final am1 onSecondary;
    /**
     * Its b is the name shown in kind 4; a null connection or an empty b shows the app_name_cs
     * string instead.
     */
    public final na0 connection;
    public final Context context;
    public final List items;
    public final lm1 onItemClick;
    public final lm1 onItemAction;
    public final am1 onToggle;
    /**
     * A SnapshotMutableState holding a Boolean; only Boolean.TRUE counts as open, so null or any
     * other value shows the list closed.
     */
    public final h83 expandedState;

    public u(am1 onDismiss, am1 onPrimary, am1 onSecondary, na0 connection, Context context, int kind) {
        this.kind = kind;
        this.onDismiss = onDismiss;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.connection = connection;
        this.context = context;
        this.items = null;
        this.onItemClick = null;
        this.onItemAction = null;
        this.onToggle = null;
        this.expandedState = null;
    }

    public u(List items, lm1 onItemClick, lm1 onItemAction, am1 onToggle, h83 expandedState) {
        this.kind = 5;
        this.onDismiss = null;
        this.onPrimary = null;
        this.onSecondary = null;
        this.connection = null;
        this.context = null;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onItemAction = onItemAction;
        this.onToggle = onToggle;
        this.expandedState = expandedState;
    }

    /**
     * Runs first and then then, skipping a null one, so a button's own action runs before the
     * sheet closes.
     */
    private static kotlin.jvm.functions.Function0<kotlin.Unit> both(am1 first, am1 then) {
        return () -> {
            if (first != null) {
                first.a();
            }
            if (then != null) {
                then.a();
            }
            return kotlin.Unit.INSTANCE;
        };
    }

    @Override
    public Object c(Object scope, Object composerObject, Object changedObject) {
        nn1 composer = (nn1) composerObject;
        int changed = (Integer) changedObject;
        // When T returns false, W is called and none of the content below is emitted.
        if (!composer.T(changed & 1, (changed & 0x11) != 16)) {
            composer.W();
            return kotlin.Unit.INSTANCE;
        }
        if (kind == 4) {
            String name = connection != null && !connection.b.isEmpty() ? connection.b : q32.C(R.string.app_name_cs, composer);
            UiModifier pad = UiModifiers.padding(ModifierCompanion.INSTANCE, 24f, 8f);
            AppText.simple(name, pad, null, TextRole.TITLE_MEDIUM, 0L, FontWeight.MEDIUM, 1, null, composer);
            AppText.simple(q32.C(R.string.connection_status_disconnected, composer), pad, TextTone.SECONDARY, TextRole.BODY_MEDIUM, 0L, null,
                    0, null, composer);
            // The row is end-aligned with 8 between buttons, so close sits left of retry; close
            // runs onSecondary then onDismiss, retry onPrimary then onDismiss.
            AppWidgets.row(UiModifiers.padding(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), 24f, 8f), ArrangementSpec.End,
                    AlignmentValues.CenterVertically, false, 8f, (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (row, c, ch) -> {
                        AppWidgets.textButton(q32.C(R.string.normal_close, c), both(onSecondary, onDismiss), null,
                                ((uc0) ((nn1) c).j(wc0.a)).s, true, c);
                        AppWidgets.filledButton(q32.C(R.string.connection_retry, c), both(onPrimary, onDismiss), null, 0L, 0L, Float.NaN,
                                Float.NaN, null, true, false, c);
                        return kotlin.Unit.INSTANCE;
                    }, composer, 8);
        } else {
            // Read once per pass, so the header arrow, the click and the list all use the same
            // value.
            boolean expanded = Boolean.TRUE.equals(((SnapshotMutableState) expandedState).getValue());
            // Example: closed shows ▸ before the claw_time_task string and a click writes true;
            // open shows ▾ and a click writes false.
            AppText.simple((expanded ? "▾ " : "▸ ") + q32.C(R.string.claw_time_task, composer),
                    UiModifiers.padding(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), 16f, 12f), null, TextRole.BODY_LARGE, 0L,
                    FontWeight.MEDIUM, 1, (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
                        ((SnapshotMutableState) expandedState).setValue(!expanded);
                        onToggle.a();
                        return kotlin.Unit.INSTANCE;
                    }, composer);
            ((Composer) composer).startReplaceGroup(expanded ? 0x1a7ea0 : 0x1a7ea1);
            // The list sits in a replace group opened just above whose key differs for open and
            // closed, so flipping the state swaps the group.
            if (expanded) {
                for (int i = 0; i < items.size(); i++) {
                    Object item = items.get(i);
                    ((Composer) composer).startMovableGroup(0x1a7ea2, item);
                    // Each row sits in a movable group keyed by its item, opened just above, so a
                    // row's state follows its item on reorder.
                    AppWidgets.row(UiModifiers.padding(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), 16f, 8f),
                            ArrangementSpec.SpaceBetween, AlignmentValues.CenterVertically, false, 0f,
                            (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (row, c, ch) -> {
                                // The label's click handler comes from FnAdapters.bind with
                                // onItemClick and this row's item; delete does the same with
                                // onItemAction.
                                AppText.simple(String.valueOf(item), null, null, TextRole.BODY_MEDIUM, 0L, null, 2, FnAdapters.bind(onItemClick, item), c);
                                AppWidgets.textButton(q32.C(R.string.delete, c), FnAdapters.bind(onItemAction, item), null,
                                        StatusColors.ERROR, true, c);
                                return kotlin.Unit.INSTANCE;
                            }, composer, 0);
                    ((Composer) composer).endMovableGroup();
                }
            }
            ((Composer) composer).endReplaceGroup();
        }
        return kotlin.Unit.INSTANCE;
    }
}
