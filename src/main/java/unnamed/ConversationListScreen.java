/*
 * Three composables of the conversation list screen. showPanel and showSheet are restartable: each
 * opens a restart group under its own key, lays its content out in a full-width column through
 * PanelColumnContent, and on ending the group registers a restart that calls the same method
 * again. showSurface wraps content in a Material surface holding a Box built by SurfaceBox, inside
 * a replace group.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Composables of the conversation list screen. */
public final class ConversationListScreen {
    private ConversationListScreen() {
    }

    /**
     * Shows a panel: its content composed in a full-width column. Restartable: a recomposition of
     * this scope runs it again (as {@code new DiagramRenderer(15, panelContent)} does).
     */
    public static void showPanel(PanelContent panelContent, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-1417045310);
        // shouldExecute decides from the low bits of changed whether the body is composed; when it
        // declines, skipToGroupEnd keeps what was composed before.
        if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
            UiLayouts.column(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), null, null,
                    new PanelColumnContent(panelContent), c);
        } else {
            c.skipToGroupEnd();
        }
        RestartScope scope = c.endRestartGroup();
        // endRestartGroup can return null when there is no scope to restart; nothing is registered
        // then.
        if (scope != null) {
            // The restart captures the same panelContent and sets bit 0 on the changed flags, so
            // the rerun works on the original arguments.
            scope.updateScope(new FileRenderer.Restart(c2 -> showPanel(panelContent, c2, ChangedFlags.update(changed | 1))));
        }
    }

    /**
     * Shows a bottom sheet's content in a full-width column. Restartable: a recomposition of this
     * scope runs it again (as {@code new DiagramRenderer(9, sheetContent)} does).
     */
    public static void showSheet(SheetContent sheetContent, Composer composer, int changed) {
        // Same pattern as showPanel but with a different group key, so the two stay distinct
        // groups in the composition.
        Composer c = composer.startRestartGroup(-1417045311);
        if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
            UiLayouts.column(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), null, null,
                    new PanelColumnContent(sheetContent), c);
        } else {
            c.skipToGroupEnd();
        }
        RestartScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FileRenderer.Restart(c2 -> showSheet(sheetContent, c2, ChangedFlags.update(changed | 1))));
        }
    }

    /**
     * A surface whose content sits in a Box at contentAlignment (Material Surface over a Box):
     * modifier and shape may be null (empty modifier, rectangle), elevation has no drawing here.
     * content is a Box content (scope, composer, changed).
     */
    public static void showSurface(UiModifier modifier, Object shape, Object contentAlignment, boolean propagateMinConstraints,
            float elevation, Object content, Composer composer, int changed, int defaults) {
        // A null modifier falls back to the empty modifier; shape is passed on as given, even when
        // it is null.
        UiModifier m = modifier != null ? modifier : ModifierCompanion.INSTANCE;
        // The replace group opened here is closed by composer.end(false) after the surface, which
        // keeps group starts and ends balanced.
        composer.startReplaceGroup(-1417045312);
        // Every colour is Unspecified and elevation is 0; the elevation argument of this method is
        // not passed on.
        UiMaterial.surface(m, shape, ColorOps.Unspecified, ColorOps.Unspecified, 0.0F, ColorOps.Unspecified,
                new SurfaceBox(contentAlignment, propagateMinConstraints, content), composer);
        composer.end(false);
    }

    /** The surface's content: a Box holding the caller's content. */
    private static final class SurfaceBox implements Function2<Object, Object, Object> {
        private final Object contentAlignment;
        private final boolean propagateMinConstraints;
        private final Object content;

        SurfaceBox(Object contentAlignment, boolean propagateMinConstraints, Object content) {
            this.contentAlignment = contentAlignment;
            this.propagateMinConstraints = propagateMinConstraints;
            this.content = content;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            // The Box uses the empty modifier, and its alignment and propagateMinConstraints come
            // from showSurface's arguments.
            UiLayouts.box(ModifierCompanion.INSTANCE, contentAlignment, propagateMinConstraints, content, composer);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** The column's content: the panel's or sheet's own content. */
    private static final class PanelColumnContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
        private final DeferredContent panelContent;

        PanelColumnContent(DeferredContent panelContent) {
            this.panelContent = panelContent;
        }

        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            // The column scope and changed argument are dropped; the content renders with changed
            // 0 on the same composer.
            panelContent.render(0, (Composer) composer);
            return kotlin.Unit.INSTANCE;
        }
    }
}
