/*
 * Captures host, model and the flags. When the composer calls m, it re-runs
 * AppUtils.BindAgentSection with them, casting the composer to nn1; changed gets its lowest bit
 * set before ChangedFlags.update sees it.
 */
package unnamed;

import kotlin.Unit;

/** Re-runs AppUtils.BindAgentSection (kind 11) with its arguments when its scope recomposes. */
public final class ij implements pm1 {
    public final po0 host;
    public final ez1 model;
    public final int changed;
    public final int kind;

    public ij(po0 host, ez1 model, int changed, int kind) {
        this.host = host;
        this.model = model;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object m(Object composer, Object force) {
        AppUtils.BindAgentSection(host, model, (nn1) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
