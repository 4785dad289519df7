/*
 * Back-press function for the navigation display; invoking it calls onBack and returns Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The display's back action, by kind: 11 going back from scene: onBack (the host drops the top entry). */
@SuppressWarnings("rawtypes")
public final class NavBackCallback implements Function0 {
    public final List entries;
    public final NavScene scene;
    public final Function0 onBack;
    public final int kind;

    public NavBackCallback(List entries, NavScene scene, Function0 onBack, int kind) {
        this.entries = entries;
        this.scene = scene;
        this.onBack = onBack;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The kind is checked when the function is invoked, not when it is built, so a wrong kind
        // fails only on invoke.
        if (kind != 11) {
            throw new IllegalStateException("NavBackCallback kind " + kind);
        }
        onBack.invoke();
        return Unit.INSTANCE;
    }
}
