package unnamed;

import kotlin.Unit;

/** Re-runs AppUtils.BindAgentDialogContent with the values it resolved when its scope recomposes. */
public final class bz1 implements pm1 {
    public final String title;
    public final String subtitle;
    public final String detail;
    public final am1 onSuccess;
    public final am1 onBind;
    public final am1 onCancel;
    public final am1 onCopy;
    public final am1 onCopySupport;
    public final int changed;
    public final int defaults;

    public bz1(String title, String subtitle, String detail, am1 onSuccess, am1 onBind, am1 onCancel, am1 onCopy, am1 onCopySupport,
            int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.onSuccess = onSuccess;
        this.onBind = onBind;
        this.onCancel = onCancel;
        this.onCopy = onCopy;
        this.onCopySupport = onCopySupport;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object m(Object composer, Object force) {
        AppUtils.BindAgentDialogContent(title, subtitle, detail, onSuccess, onBind, onCancel, onCopy, onCopySupport, (nn1) composer,
                ChangedFlags.update(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
