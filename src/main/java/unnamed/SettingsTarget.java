/*
 * A mutable record of the last inputs given to a node. Only holder is fixed at construction; the
 * other fields start as null or false.
 */
package unnamed;

/**
 * The node a {@link SettingsUpdateTask} updates: the holder of its attached node (whose pending
 * job the update cancels unless reset), and the callback, settings, density listener and reset
 * flag it was last given.
 */
public class SettingsTarget {
    public final AttachmentHolder holder;
    public SettingsCallback callback;
    public SettingsStore settings;
    public DensityScale listener;
    public boolean reset;

    public SettingsTarget(AttachmentHolder holder) {
        this.holder = holder;
    }
}
