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
     * replays): Icon(painterResource(resId), contentDescription, modifier.size(size), tint).
     * Defaults mask bit k = parameter k absent: 4 modifier, 8 size (the icon's own, else 24 dp),
     * 16 tint (LocalContentColor). (s4d)
     */
    static void render(int resId, String contentDescription, j53 modifier, u01 size, long tint, Object composer, int changed, int defaults) {
        Composer c = (Composer) composer;
        c.startRestartGroup(1547385429);
        j53 m = (defaults & 4) != 0 ? null : modifier;
        u01 s = (defaults & 8) != 0 ? null : size;
        long color = (defaults & 16) != 0 ? UiLocals.contentColor(c) : tint;
        UiModifier sized = m != null ? m : ModifierCompanion.INSTANCE;
        if (s != null) {
            sized = UiModifiers.size(sized, s.a);
        }
        UiImages.icon(resId, contentDescription, sized, color, c);
        RestartScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ContentLambda(resId, contentDescription, m, s, color, changed, defaults);
        }
    }
}
