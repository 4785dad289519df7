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
}
