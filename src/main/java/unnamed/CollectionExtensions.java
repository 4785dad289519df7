package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Kotlin collection functions under the name the layouts use. */
public final class CollectionExtensions {
    private CollectionExtensions() {
    }

    public static boolean addAll(Collection target, Iterable items) {
        return CollectionKt.addAll(target, items);
    }

    public static Set toSet(Iterable items) {
        LinkedHashSet out = new LinkedHashSet();
        for (Object o : items) {
            out.add(o);
        }
        return out;
    }

    public static Comparable maxOrNull(Iterable items) {
        return CollectionKt.maxOrNull(items);
    }

    public static Float maxOrNull(List floats) {
        return ic0.y0(floats);
    }

    public static List sorted(Iterable items) {
        return CollectionKt.sorted(items);
    }

    public static Object first(List list) {
        return CollectionKt.first(list);
    }

    public static Object last(List list) {
        return CollectionKt.last(list);
    }

    public static List toList(Collection items) {
        return new ArrayList(items);
    }
}
