/*
 * Static helpers for three areas: Json formats, single SQL statements and Compose list and tab
 * layouts. b collects settings into a v62 and builds a kotlinx Json from them. t runs one
 * statement and closes it. c maps loosely typed LazyColumn arguments onto UiLazy.list. h keeps a
 * remembered tab index and shows the selected tab's content under a row of titles.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonKt;

/**
 * Static helpers of several areas; b builds a JSON format whose settings builderAction changes
 * (kotlinx Json { ... }), handed on to the served kotlinx Json.
 */
public final class b12 {

    private b12() {
    }

    public static i72 b(Function1 builderAction) {
        // Settings start at v62's defaults, and builderAction changes them before any Json is
        // built.
        v62 settings = new v62();
        builderAction.invoke(settings);
        // Built from Json.Default, so only these four settings differ from its defaults.
        return new JsonCodec(JsonKt.Json(kotlinx.serialization.json.Json.Default, builder -> {
            builder.setEncodeDefaults(settings.a);
            builder.setIgnoreUnknownKeys(settings.b);
            builder.setLenient(settings.c);
            builder.setCoerceInputValues(settings.d);
            return Unit.INSTANCE;
        }));
    }

    /** Kotlin's execSQL on a connection: prepares sql, steps it once, closes it (added by chat). */
    public static void t(cf4 connection, String sql) {
        // The statement is closed even when stepping throws.
        try (ef4 statement = connection.W(sql)) {
            // A single step is enough for statements that return no rows.
            statement.S();
        }
    }

    /**
     * LazyColumn (screens), parameters as the chat list passes them: (changed, mask,
     * verticalArrangement, horizontalAlignment, flingBehavior, overscrollEffect, content (a function
     * of the list scope, {@link UiLazy.Scope}), composer, state, modifier, contentPadding,
     * reverseLayout, userScrollEnabled).
     */
    public static void c(int changed, int mask, Object verticalArrangement, Object horizontalAlignment, Object flingBehavior,
            Object overscrollEffect, Object content, Object composer, Object state, UiModifier modifier, Object contentPadding,
            boolean reverseLayout, boolean userScrollEnabled) {
        // Each cast is guarded by instanceof, so a state or padding of another type is passed as
        // null rather than failing. A null arrangement becomes Bottom when reverseLayout is set
        // and Top otherwise, and a null alignment becomes Start.
        UiLazy.list(true, modifier, state instanceof LazyListStateImpl ? (LazyListStateImpl) state : null,
                contentPadding instanceof PaddingValues ? (PaddingValues) contentPadding : null, reverseLayout,
                verticalArrangement != null ? verticalArrangement : reverseLayout ? ArrangementSpec.Bottom : ArrangementSpec.Top,
                horizontalAlignment != null ? horizontalAlignment : AlignmentValues.Start, content, composer);
    }

    /**
     * A markdown tab set: a row of the tabs' titles (clicking one selects it; the first is selected
     * at first) over content(selected tab, composer, changed) for the selected tab (a
     * {@link TabEntry}: its title and child blocks).
     */
    public static void h(m45 tabs, qm1 content, j53 modifier, nn1 composer, int changed) {
        Composer c = (Composer) composer;
        // The restart group must be closed by endRestartGroup below, after all the content has
        // been emitted.
        c.startRestartGroup(-1905347163);
        Object remembered = c.rememberedValue();
        // On the first composition a holder starting at tab 0 is remembered; later passes reuse
        // it, so the selection survives recomposition.
        if (remembered == ComposerEmpty.EMPTY) {
            remembered = new IntStateHolder(0);
            c.updateRememberedValue(remembered);
        }
        IntStateHolder selected = (IntStateHolder) remembered;
        java.util.List entries = tabs.tabs;
        // Clamps the saved index into range: with 3 tabs a saved 5 becomes 2. With no tabs, min
        // gives -1 and max raises it to 0, and the isEmpty check below keeps that index from being
        // read.
        int index = Math.max(0, Math.min(selected.getIntValue(), entries.size() - 1));
        UiModifier mod = modifier != null ? modifier : ModifierCompanion.INSTANCE;
        UiLayouts.column(mod, ArrangementSpec.Top, AlignmentValues.Start,
                (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (columnScope, columnComposer, columnChanged) -> {
                    UiLayouts.row(ModifierCompanion.INSTANCE, ArrangementSpec.Start, AlignmentValues.CenterVertically,
                            (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (rowScope, rowComposer, rowChanged) -> {
                                for (int i = 0; i < entries.size(); i++) {
                                    TabEntry tab = (TabEntry) entries.get(i);
                                    int tabIndex = i;
                                    // Each title's lambda captures its own tabIndex, and writing
                                    // the state holder recomposes the content for the new tab.
                                    kotlin.jvm.functions.Function0<Object> select = () -> {
                                        selected.setIntValue(tabIndex);
                                        return Unit.INSTANCE;
                                    };
                                    UiText.text(tab.title, UiModifiers.padding(UiModifiers.clickable(ModifierCompanion.INSTANCE, true, null, null, select), 12f, 8f),
                                            null, 1, false, 1, 1, null, rowComposer);
                                }
                                return Unit.INSTANCE;
                            }, columnComposer);
                    // Content is skipped when there are no tabs, where index 0 would be out of
                    // range, or when no content function is given.
                    if (!entries.isEmpty() && content != null) {
                        content.c(entries.get(index), columnComposer, 0);
                    }
                    return Unit.INSTANCE;
                }, c);
        // A non-null scope can be restarted alone, so it receives a ContentLambda2 holding the
        // same arguments for re-running.
        RestartScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ContentLambda2(tabs, content, modifier, changed, 0);
        }
    }
}
