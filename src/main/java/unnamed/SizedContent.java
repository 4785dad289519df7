/*
 * Draws a placeholder bar of a given width inside a composition using the restartable-group
 * protocol. It opens a group, then draws or skips, then closes the group. If the composer returns
 * a scope, it registers a block that can redraw the bar on its own with the same width.
 */
package unnamed;

/**
 * A loading placeholder line {@code width} dp wide (a skeleton of text): a 16 dp high rounded
 * bar in the primary colour at 24 %.
 */
public final class SizedContent {
    private SizedContent() {
    }

    public static void Content(float width, Object composer, int changed) {
        Composer c = (Composer) composer;
        c.startRestartGroup(0x1a7f10);
        // Draws unless the caller's change bits say the width is known to be unchanged ((changed &
        // 3) == 2) and the composer allows skipping.
        if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
            uc0 s = (uc0) c.consume(ThemeLocals.colorScheme);
            UiLayouts.box(UiModifiers.background(UiModifiers.height(UiModifiers.width(ModifierCompanion.INSTANCE, width), 16f),
                    ColorOps.withAlpha(0.24f, s.a), Shapes.rounded(8f)), c);
        } else {
            c.skipToGroupEnd();
        }
        RestartScope scope = c.endRestartGroup();
        if (scope != null) {
            // The restart block reruns Content with the same width and change bits. It is set only
            // when the composer returned a scope.
            scope.updateBlock = new SettingsContent(width, changed, 1);
        }
    }
}
