/*
 * Passes a restart lambda's changed-flags int straight to ChangedFlags.update and returns whatever
 * that produces, adding no logic of its own.
 */
package unnamed;

/** Compose's updateChangedFlags under the name the restart lambdas ParamsUpdateAction and LayoutUpdateAction call. */
public final class NodeShifter {
    private NodeShifter() {
    }

    public static int mixBits(int flags) {
        return ChangedFlags.update(flags);
    }
}
