/*
 * Applies a set of settings to a target when run. It first records the source on the owner. Unless
 * reset is set, it then cancels and clears any pending task of the target holder's attached node.
 * Last, it copies the callback, settings, listener and reset flag onto the target.
 */
package unnamed;

public final class SettingsUpdateTask implements Provider {

    public final SettingsSource source;
    public final SettingsOwner owner;
    public final SettingsTarget target;
    public final SettingsCallback callback;
    public final SettingsStore settings;
    public final DensityScale listener;
    /**
     * When true, any pending task of the attached node is left running.
     */
    public final boolean reset;

    @Override
    public final Object execute() {
        this.owner.source = this.source;
        SettingsTarget coreAgent = this.target;
        boolean flag = this.reset;
        if (!flag) {
            // Cancel the pending task of the attached node before it is reused.
            AttachableNode channelInfo = coreAgent.holder.owner;
            if (channelInfo != null) {
                CancellableTask obj = channelInfo.appContext;
                if (obj != null) {
                    obj.cancel(null);
                    // Clearing the reference after cancelling means a later run finds nothing to
                    // cancel.
                    channelInfo.appContext = null;
                }
            }
        }

        coreAgent.callback = this.callback;
        coreAgent.settings = this.settings;
        coreAgent.listener = this.listener;
        // The target keeps the same reset flag that decided whether cancellation ran.
        coreAgent.reset = flag;
        return UnitValue.INSTANCE;
    }

    public SettingsUpdateTask(
            SettingsOwner pDBKeyInfo,
            SettingsSource pDBKeyInfo2,
            SettingsTarget coreAgent,
            SettingsCallback callback,
            SettingsStore settings,
            SettingsTag tag,
            DensityScale listener,
            boolean reset) {
        this.owner = pDBKeyInfo;
        this.source = pDBKeyInfo2;
        this.target = coreAgent;
        this.callback = callback;
        this.settings = settings;
        this.listener = listener;
        this.reset = reset;
    }
}
