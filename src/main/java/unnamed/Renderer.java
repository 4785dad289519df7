/*
 * Bridges Kotlin's Function4 invoke and a render name. Each default only forwards to the other, so
 * an implementation overrides one of the two. The static render wraps an icon call in a Compose
 * restart group.
 */
package unnamed;

import kotlin.jvm.functions.Function4;

/** A four-argument function (kotlin Function4) whose method is also named render; each name reaches the other. */
public interface Renderer extends Function4 {
    @Override
    default Object invoke(Object a, Object b, Object c, Object d) {
        return render(a, b, c, d);
    }

    default Object render(Object a, Object b, Object c, Object d) {
        return invoke(a, b, c, d);
    }

    /**
     * An icon from a drawable resource as a restartable composable (the call ContentLambda
     * replays): hands on to {@link tj5#c} (Icon(resId, contentDescription, modifier, size, tint);
     * defaults mask bit k = parameter k absent). (s4d)
     */
    static void render(int resId, String contentDescription, j53 modifier, u01 size, long tint, Object composer, int changed, int defaults) {
        // The call runs in a restart group keyed by a fixed integer. When endRestartGroup returns
        // a scope, a ContentLambda holding the same arguments becomes its update block, so the
        // composer can rerun the icon call alone.
        Composer c = (Composer) composer;
        c.startRestartGroup(1547385429);
        tj5.c(resId, contentDescription, modifier, size, tint, c, changed, defaults);
        RestartScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ContentLambda(resId, contentDescription, modifier, size, tint, changed, defaults);
        }
    }
}
