package unnamed;

import java.util.List;
import java.util.LinkedHashSet;
import java.util.Iterator;
import java.util.Collection;
import java.util.ArrayList;
/**
 * Static helpers of many areas. Members are added by whoever needs one.
 */
public final class CollectionKt {

    private CollectionKt() {
    }

    public static boolean addAll(Collection target, Iterable items) {
        boolean changed = false;
        for (Object o : items) {
            changed |= target.add(o);
        }
        return changed;
    }

    public static boolean addAll(ArrayList target, ArrayList items) {
        return target.addAll(items);
    }

    public static boolean addAll(ArrayList target, List items) {
        return target.addAll(items);
    }

    public static ArrayList plus(Collection first, Iterable second) {
        ArrayList out = new ArrayList(first);
        for (Object o : second) {
            out.add(o);
        }
        return out;
    }

    public static ArrayList plus(ArrayList first, ArrayList second) {
        return plus((Collection) first, (Iterable) second);
    }

    public static ArrayList concatenate(Collection first, Iterable second) {
        return plus(first, second);
    }

    public static List distinct(Iterable items) {
        return new ArrayList(toCollection(items, new LinkedHashSet()));
    }

    private static Collection toCollection(Iterable items, Collection target) {
        for (Object o : items) {
            target.add(o);
        }
        return target;
    }

    public static List drop(Iterable items, int n) {
        ArrayList out = new ArrayList();
        int i = 0;
        for (Object o : items) {
            if (i++ >= n) {
                out.add(o);
            }
        }
        return out;
    }

    public static List skip(Iterable items, int n) {
        return drop(items, n);
    }

    public static List take(Iterable items, int n) {
        ArrayList out = new ArrayList();
        for (Object o : items) {
            if (out.size() >= n) {
                break;
            }
            out.add(o);
        }
        return out;
    }

    public static List withoutLast(List items) {
        return items.isEmpty() ? new ArrayList() : new ArrayList(items.subList(0, items.size() - 1));
    }

    public static Object first(List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    public static Object firstElement(List list) {
        return first(list);
    }

    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    public static Object last(List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    public static Object lastOrNull(List list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public static Object getOrNull(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static Comparable max(List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException();
        }
        Comparable best = (Comparable) list.get(0);
        for (Object o : list) {
            if (((Comparable) o).compareTo(best) > 0) {
                best = (Comparable) o;
            }
        }
        return best;
    }

    public static Comparable min(List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException();
        }
        Comparable best = (Comparable) list.get(0);
        for (Object o : list) {
            if (((Comparable) o).compareTo(best) < 0) {
                best = (Comparable) o;
            }
        }
        return best;
    }

    public static Comparable maxOrNull(Iterable items) {
        Comparable best = null;
        for (Object o : items) {
            if (best == null || ((Comparable) o).compareTo(best) > 0) {
                best = (Comparable) o;
            }
        }
        return best;
    }

    public static List sorted(Iterable items) {
        ArrayList out = new ArrayList(toCollection(items, new ArrayList()));
        out.sort(null);
        return out;
    }

    public static List toList(Iterable items) {
        return new ArrayList(toCollection(items, new ArrayList()));
    }

    public static ArrayList toMutableList(Collection items) {
        return new ArrayList(items);
    }

    public static List withIndex(List list) {
        ArrayList out = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            out.add(new Pair(i, list.get(i)));
        }
        return out;
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Object transform, int mask) {
        StringBuilder sb = new StringBuilder();
        if (prefix != null && (mask & 2) == 0) {
            sb.append(prefix);
        }
        boolean first = true;
        for (Object o : items) {
            if (!first) {
                sb.append(separator != null && (mask & 1) == 0 ? separator : ", ");
            }
            first = false;
            if (transform != null) {
                sb.append((CharSequence) ((kotlin.jvm.functions.Function1) transform).invoke(o));
            } else {
                sb.append(o);
            }
        }
        if (postfix != null && (mask & 4) == 0) {
            sb.append(postfix);
        }
        return sb.toString();
    }

    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Object transform, int mask) {
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }
}
