package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.collections.EmptyList;

/** Kotlin collection functions as some files call them. Grab-bag: add members by insertion. */
public final class CollectionUtil {
    public static final List EMPTY_LIST = EmptyList.INSTANCE;

    private CollectionUtil() {
    }

    public static String joinToString(Iterable items, String separator, String prefix, String postfix, Object transform, int mask) {
        return ListUtils.joinToString(items, separator, prefix, postfix, transform, mask);
    }

    public static Object last(List list) {
        return ListUtils.last(list);
    }

    public static Object lastOrNull(List list) {
        return ListUtils.lastOrNull(list);
    }

    public static Object first(List list) {
        return ListUtils.first(list);
    }

    public static List drop(Iterable items, int n) {
        return ListUtils.drop(items, n);
    }

    public static List toList(Iterable items) {
        return ListUtils.toList(items);
    }

    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }

    public static void throwIndexOverflow() {
        ListUtils.indexOverflow();
    }
}
