/*
 * Holds one restartable composable that hands a host's dismiss callback and content to the
 * Material dialog.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Dialog composables. */
public final class Dialogs {
    private Dialogs() {
    }

    /**
     * Shows host's dialog (Material Dialog): its content in a dialog box, dismissed through
     * host.onDismissRequest. modifier may be null; properties (null: the defaults) change nothing
     * here. Restartable (as {@code new DiagramRenderer(1, host)} does).
     */
    public static void show(DialogHost host, Object modifier, Object properties, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-2032877254);
        // The body runs when bit 0 of changed is set or the low two bits are anything other than
        // 2. Otherwise the composer skips to the group's end and keeps what it emitted before.
        if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
            UiMaterial.dialog(host.onDismissRequest, host.content, c);
        } else {
            c.skipToGroupEnd();
        }
        RestartScope scope = c.endRestartGroup();
        // The lambda calls show again with the same arguments and with changed | 1 passed through
        // ChangedFlags.update, so restarting this scope runs the body again.
        if (scope != null) {
            scope.updateScope(new FileRenderer.Restart(c2 -> show(host, modifier, properties, c2, ChangedFlags.update(changed | 1))));
        }
    }
}
