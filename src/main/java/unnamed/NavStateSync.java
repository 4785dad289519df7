/*
 * Hands the current scene and the back and forward lists to the back-navigation state when the
 * display runs this effect; only kind 5 is accepted.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A side effect of the display, by kind: 5 tells the back-navigation state which scenes are current, back and forward. */
@SuppressWarnings("rawtypes")
public final class NavStateSync implements Function0 {
    public final NavEventState state;
    public final SceneInfo current;
    /**
     * back and forward are stored as given and passed on as they are, with no copy made here.
     */
    public final List back;
    public final List forward;
    public final int kind;

    public NavStateSync(NavEventState state, SceneInfo current, List back, List forward, int kind) {
        this.state = state;
        this.current = current;
        this.back = back;
        this.forward = forward;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Any other kind throws here, at run time, rather than at construction.
        if (kind != 5) {
            throw new IllegalStateException("NavStateSync kind " + kind);
        }
        // All three values go to state.update in one call.
        state.update(current, back, forward);
        return Unit.INSTANCE;
    }
}
